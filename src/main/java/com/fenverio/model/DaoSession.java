/*
 * Gives one shared database handle a ready DAO for each of twenty entity types, so callers fetch a
 * DAO from the session instead of building it. The constructor takes the config map built by
 * DaoMaster, clones each entry so this session gets a private identity scope of the requested
 * type, builds each DAO on its clone with the session passed back in, and then registers each DAO
 * under its entity class. Those per-session caches live in the cloned configs, which is why
 * clear() works on the configs and not on the DAOs. The getters only return the instances made at
 * construction, so a session holds the same DAOs for its whole life.
 */
package com.fenverio.model;

import com.fenverio.model.tablemodel.AuthorNews;
import com.fenverio.model.tablemodel.AuthorNewsDao;
import com.fenverio.model.tablemodel.BookmarkNews;
import com.fenverio.model.tablemodel.BookmarkNewsDao;
import com.fenverio.model.tablemodel.CategoryNews;
import com.fenverio.model.tablemodel.CategoryNewsDao;
import com.fenverio.model.tablemodel.DigestNews;
import com.fenverio.model.tablemodel.DigestNewsDao;
import com.fenverio.model.tablemodel.HomeNews;
import com.fenverio.model.tablemodel.HomeNewsDao;
import com.fenverio.model.tablemodel.NewsDetail;
import com.fenverio.model.tablemodel.NewsDetailDao;
import com.fenverio.model.tablemodel.OpedNews;
import com.fenverio.model.tablemodel.OpedNewsDao;
import com.fenverio.model.tablemodel.RecommendedNews;
import com.fenverio.model.tablemodel.RecommendedNewsDao;
import com.fenverio.model.tablemodel.TrendingNews;
import com.fenverio.model.tablemodel.TrendingNewsDao;
import com.fenverio.model.tablemodel.VideoNews;
import com.fenverio.model.tablemodel.VideoNewsDao;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO per entity, each with its own identity scope.
 *
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * One cloned config per entity; each holds the table metadata plus this session's identity
     * scope, and the fields stay referenced so clear() can reach every cache.
     */
    private final DaoConfig articleDaoConfig;
    private final DaoConfig bookmarkIdDaoConfig;
    private final DaoConfig calendarDayDaoConfig;
    private final DaoConfig categoryDaoConfig;
    private final DaoConfig classifiedAdDaoConfig;
    private final DaoConfig kantipurMenuDaoConfig;
    private final DaoConfig miscDaoConfig;
    private final DaoConfig readingAIDaoConfig;
    private final DaoConfig authorNewsDaoConfig;
    private final DaoConfig bookmarkNewsDaoConfig;
    private final DaoConfig categoryNewsDaoConfig;
    private final DaoConfig digestNewsDaoConfig;
    private final DaoConfig homeNewsDaoConfig;
    private final DaoConfig newsDetailDaoConfig;
    private final DaoConfig opedNewsDaoConfig;
    private final DaoConfig recommendedNewsDaoConfig;
    private final DaoConfig trendingNewsDaoConfig;
    private final DaoConfig videoNewsDaoConfig;
    private final DaoConfig tenderDaoConfig;
    private final DaoConfig vacancyDaoConfig;

    /**
     * Built once in the constructor and never replaced, so every getter call on one session
     * returns the same DAO object.
     */
    private final ArticleDao articleDao;
    private final BookmarkIdDao bookmarkIdDao;
    private final CalendarDayDao calendarDayDao;
    private final CategoryDao categoryDao;
    private final ClassifiedAdDao classifiedAdDao;
    private final KantipurMenuDao kantipurMenuDao;
    private final MiscDao miscDao;
    private final ReadingAIDao readingAIDao;
    private final AuthorNewsDao authorNewsDao;
    private final BookmarkNewsDao bookmarkNewsDao;
    private final CategoryNewsDao categoryNewsDao;
    private final DigestNewsDao digestNewsDao;
    private final HomeNewsDao homeNewsDao;
    private final NewsDetailDao newsDetailDao;
    private final OpedNewsDao opedNewsDao;
    private final RecommendedNewsDao recommendedNewsDao;
    private final TrendingNewsDao trendingNewsDao;
    private final VideoNewsDao videoNewsDao;
    private final TenderDao tenderDao;
    private final VacancyDao vacancyDao;

    /**
     * Expects the map from DaoMaster's constructor; a map missing any of the twenty DAO classes
     * makes the matching get return null and the clone call throw, leaving no session.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Hands the shared database to the base session, which the DAOs then use for their
        // statements.
        super(db);

        // Cloning keeps the master's map untouched, so two sessions made from one master never
        // share an entity cache.
        articleDaoConfig = daoConfigMap.get(ArticleDao.class).clone();
        // The type chosen here decides caching for this entity in this session; the master's
        // no-argument newSession passes Session, giving each loaded key one cached object.
        articleDaoConfig.initIdentityScope(type);

        bookmarkIdDaoConfig = daoConfigMap.get(BookmarkIdDao.class).clone();
        bookmarkIdDaoConfig.initIdentityScope(type);

        calendarDayDaoConfig = daoConfigMap.get(CalendarDayDao.class).clone();
        calendarDayDaoConfig.initIdentityScope(type);

        categoryDaoConfig = daoConfigMap.get(CategoryDao.class).clone();
        categoryDaoConfig.initIdentityScope(type);

        classifiedAdDaoConfig = daoConfigMap.get(ClassifiedAdDao.class).clone();
        classifiedAdDaoConfig.initIdentityScope(type);

        kantipurMenuDaoConfig = daoConfigMap.get(KantipurMenuDao.class).clone();
        kantipurMenuDaoConfig.initIdentityScope(type);

        miscDaoConfig = daoConfigMap.get(MiscDao.class).clone();
        miscDaoConfig.initIdentityScope(type);

        readingAIDaoConfig = daoConfigMap.get(ReadingAIDao.class).clone();
        readingAIDaoConfig.initIdentityScope(type);

        authorNewsDaoConfig = daoConfigMap.get(AuthorNewsDao.class).clone();
        authorNewsDaoConfig.initIdentityScope(type);

        bookmarkNewsDaoConfig = daoConfigMap.get(BookmarkNewsDao.class).clone();
        bookmarkNewsDaoConfig.initIdentityScope(type);

        categoryNewsDaoConfig = daoConfigMap.get(CategoryNewsDao.class).clone();
        categoryNewsDaoConfig.initIdentityScope(type);

        digestNewsDaoConfig = daoConfigMap.get(DigestNewsDao.class).clone();
        digestNewsDaoConfig.initIdentityScope(type);

        homeNewsDaoConfig = daoConfigMap.get(HomeNewsDao.class).clone();
        homeNewsDaoConfig.initIdentityScope(type);

        newsDetailDaoConfig = daoConfigMap.get(NewsDetailDao.class).clone();
        newsDetailDaoConfig.initIdentityScope(type);

        opedNewsDaoConfig = daoConfigMap.get(OpedNewsDao.class).clone();
        opedNewsDaoConfig.initIdentityScope(type);

        recommendedNewsDaoConfig = daoConfigMap.get(RecommendedNewsDao.class).clone();
        recommendedNewsDaoConfig.initIdentityScope(type);

        trendingNewsDaoConfig = daoConfigMap.get(TrendingNewsDao.class).clone();
        trendingNewsDaoConfig.initIdentityScope(type);

        videoNewsDaoConfig = daoConfigMap.get(VideoNewsDao.class).clone();
        videoNewsDaoConfig.initIdentityScope(type);

        tenderDaoConfig = daoConfigMap.get(TenderDao.class).clone();
        tenderDaoConfig.initIdentityScope(type);

        vacancyDaoConfig = daoConfigMap.get(VacancyDao.class).clone();
        vacancyDaoConfig.initIdentityScope(type);

        // DAOs are built only after all configs have their scopes set, and each receives this
        // session so entities it loads can reach other DAOs through it.
        articleDao = new ArticleDao(articleDaoConfig, this);
        bookmarkIdDao = new BookmarkIdDao(bookmarkIdDaoConfig, this);
        calendarDayDao = new CalendarDayDao(calendarDayDaoConfig, this);
        categoryDao = new CategoryDao(categoryDaoConfig, this);
        classifiedAdDao = new ClassifiedAdDao(classifiedAdDaoConfig, this);
        kantipurMenuDao = new KantipurMenuDao(kantipurMenuDaoConfig, this);
        miscDao = new MiscDao(miscDaoConfig, this);
        readingAIDao = new ReadingAIDao(readingAIDaoConfig, this);
        authorNewsDao = new AuthorNewsDao(authorNewsDaoConfig, this);
        bookmarkNewsDao = new BookmarkNewsDao(bookmarkNewsDaoConfig, this);
        categoryNewsDao = new CategoryNewsDao(categoryNewsDaoConfig, this);
        digestNewsDao = new DigestNewsDao(digestNewsDaoConfig, this);
        homeNewsDao = new HomeNewsDao(homeNewsDaoConfig, this);
        newsDetailDao = new NewsDetailDao(newsDetailDaoConfig, this);
        opedNewsDao = new OpedNewsDao(opedNewsDaoConfig, this);
        recommendedNewsDao = new RecommendedNewsDao(recommendedNewsDaoConfig, this);
        trendingNewsDao = new TrendingNewsDao(trendingNewsDaoConfig, this);
        videoNewsDao = new VideoNewsDao(videoNewsDaoConfig, this);
        tenderDao = new TenderDao(tenderDaoConfig, this);
        vacancyDao = new VacancyDao(vacancyDaoConfig, this);

        // Maps each entity class to its DAO so the base session's generic calls, such as inserting
        // or loading by entity class, find the right DAO; an unregistered class would have no DAO
        // to route to.
        registerDao(Article.class, articleDao);
        registerDao(BookmarkId.class, bookmarkIdDao);
        registerDao(CalendarDay.class, calendarDayDao);
        registerDao(Category.class, categoryDao);
        registerDao(ClassifiedAd.class, classifiedAdDao);
        registerDao(KantipurMenu.class, kantipurMenuDao);
        registerDao(Misc.class, miscDao);
        registerDao(ReadingAI.class, readingAIDao);
        registerDao(AuthorNews.class, authorNewsDao);
        registerDao(BookmarkNews.class, bookmarkNewsDao);
        registerDao(CategoryNews.class, categoryNewsDao);
        registerDao(DigestNews.class, digestNewsDao);
        registerDao(HomeNews.class, homeNewsDao);
        registerDao(NewsDetail.class, newsDetailDao);
        registerDao(OpedNews.class, opedNewsDao);
        registerDao(RecommendedNews.class, recommendedNewsDao);
        registerDao(TrendingNews.class, trendingNewsDao);
        registerDao(VideoNews.class, videoNewsDao);
        registerDao(Tender.class, tenderDao);
        registerDao(Vacancy.class, vacancyDao);
    }
    
    /**
     * Empties every entity cache of this session without touching table data; needed after rows
     * change outside this session, otherwise later loads can return the stale cached objects.
     */
    public void clear() {
        articleDaoConfig.clearIdentityScope();
        bookmarkIdDaoConfig.clearIdentityScope();
        calendarDayDaoConfig.clearIdentityScope();
        categoryDaoConfig.clearIdentityScope();
        classifiedAdDaoConfig.clearIdentityScope();
        kantipurMenuDaoConfig.clearIdentityScope();
        miscDaoConfig.clearIdentityScope();
        readingAIDaoConfig.clearIdentityScope();
        authorNewsDaoConfig.clearIdentityScope();
        bookmarkNewsDaoConfig.clearIdentityScope();
        categoryNewsDaoConfig.clearIdentityScope();
        digestNewsDaoConfig.clearIdentityScope();
        homeNewsDaoConfig.clearIdentityScope();
        newsDetailDaoConfig.clearIdentityScope();
        opedNewsDaoConfig.clearIdentityScope();
        recommendedNewsDaoConfig.clearIdentityScope();
        trendingNewsDaoConfig.clearIdentityScope();
        videoNewsDaoConfig.clearIdentityScope();
        tenderDaoConfig.clearIdentityScope();
        vacancyDaoConfig.clearIdentityScope();
    }

    /**
     * Plain accessors over the final fields; none of them creates or reopens anything.
     */
    public ArticleDao getArticleDao() {
        return articleDao;
    }

    public BookmarkIdDao getBookmarkIdDao() {
        return bookmarkIdDao;
    }

    public CalendarDayDao getCalendarDayDao() {
        return calendarDayDao;
    }

    public CategoryDao getCategoryDao() {
        return categoryDao;
    }

    public ClassifiedAdDao getClassifiedAdDao() {
        return classifiedAdDao;
    }

    public KantipurMenuDao getKantipurMenuDao() {
        return kantipurMenuDao;
    }

    public MiscDao getMiscDao() {
        return miscDao;
    }

    public ReadingAIDao getReadingAIDao() {
        return readingAIDao;
    }

    public AuthorNewsDao getAuthorNewsDao() {
        return authorNewsDao;
    }

    public BookmarkNewsDao getBookmarkNewsDao() {
        return bookmarkNewsDao;
    }

    public CategoryNewsDao getCategoryNewsDao() {
        return categoryNewsDao;
    }

    public DigestNewsDao getDigestNewsDao() {
        return digestNewsDao;
    }

    public HomeNewsDao getHomeNewsDao() {
        return homeNewsDao;
    }

    public NewsDetailDao getNewsDetailDao() {
        return newsDetailDao;
    }

    public OpedNewsDao getOpedNewsDao() {
        return opedNewsDao;
    }

    public RecommendedNewsDao getRecommendedNewsDao() {
        return recommendedNewsDao;
    }

    public TrendingNewsDao getTrendingNewsDao() {
        return trendingNewsDao;
    }

    public VideoNewsDao getVideoNewsDao() {
        return videoNewsDao;
    }

    /**
     * The last two DAOs follow the same pattern, returning the instance built on their own cloned
     * config.
     */
    public TenderDao getTenderDao() {
        return tenderDao;
    }

    public VacancyDao getVacancyDao() {
        return vacancyDao;
    }

}
