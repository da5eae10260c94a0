/*
 * Singleton access to the category DAO, used to find a category by its main and sub category pair
 * or by id, and to store one.
 */
package com.fenverio.databasemodel;

import com.fenverio.MyApp;
import com.fenverio.model.Category;
import com.fenverio.model.CategoryDao;

public class CategoryModel {
    private static CategoryModel categoryModel;
    private CategoryDao categoryDao;

    public static synchronized CategoryModel getInstance() {
        if (categoryModel == null) {
            categoryModel = new CategoryModel(MyApp.getInstance().getDaoSession().getCategoryDao());
        }
        return categoryModel;
    }

    private CategoryModel(CategoryDao categoryDao) {
        this.categoryDao = categoryDao;
    }

    /**
     * Both conditions must match; unique() gives null when no row has the pair and throws if the
     * pair is stored more than once.
     */
    public Category getCategory(String mainCategory,String subCategory) {
        return categoryDao.queryBuilder().where(CategoryDao.Properties.MainCategory.eq(mainCategory)).
                where(CategoryDao.Properties.SubCategory.eq(subCategory)).unique();
    }

    /**
     * Returns the row id of the stored category, which getCategoryById can later take to find it
     * again.
     */
    public Long insert(Category category) {
        return categoryDao.insertOrReplace(category);
    }

    public Category getCategoryById(Long categoryId) {
        return categoryDao.queryBuilder().where(CategoryDao.Properties.Id.eq(categoryId)).build().unique();
    }

}
