/*
 * Wraps the Vacancy DAO from the app's DaoSession in a lazily created singleton, offering bulk
 * delete, transactional bulk insert and an unordered read of all rows.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.Vacancy;
import com.fenverio.model.VacancyDao;

import java.util.List;

public class VacancyModel {
    private static VacancyModel vacancyModel;
    private VacancyDao vacancyDao ;
    /**
     * Synchronized so two threads cannot both see null and build separate instances; the DAO is
     * fetched from MyApp on the first call only.
     */
    public static synchronized VacancyModel getInstance() {
        if (vacancyModel == null) {
            vacancyModel = new VacancyModel(MyApp.getInstance()
                    .getDaoSession().getVacancyDao());
        }
        return vacancyModel;
    }


    private VacancyModel(VacancyDao vacancyDao) {
        this.vacancyDao = vacancyDao;
    }

    public void deleteAll() {
        vacancyDao.deleteAll();
    }

    public void insertAll(List<Vacancy> entities) {
        vacancyDao.insertInTx(entities);
    }

    public List<Vacancy> getAll() {
        return vacancyDao.queryBuilder().list();
    }
}
