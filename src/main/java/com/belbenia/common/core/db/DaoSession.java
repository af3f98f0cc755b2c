/*
 * Builds one data-access object for each of four entity types over a single database and keeps
 * them together as a session. The constructor takes a configuration map keyed by DAO class, clones
 * each entry so this session gets its own identity cache of the requested scope type, creates each
 * DAO bound to this session, and registers it under its entity class; clear() empties all four
 * caches.
 */
package com.belbenia.common.core.db;

import com.belbenia.common.bean.PerBean;
import com.belbenia.common.bean.RecommendBean;
import com.belbenia.common.bean.UserBean;
import com.belbenia.common.bean.WxCode;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 *
 * @see AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    private final DaoConfig perBeanDaoConfig;
    private final DaoConfig recommendBeanDaoConfig;
    private final DaoConfig userBeanDaoConfig;
    private final DaoConfig wxCodeDaoConfig;

    private final PerBeanDao perBeanDao;
    private final RecommendBeanDao recommendBeanDao;
    private final UserBeanDao userBeanDao;
    private final WxCodeDao wxCodeDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloning keeps the identity cache private to this session rather than shared with the
        // map's config; a map with no entry for a DAO class makes get return null and the clone
        // call throw.
        perBeanDaoConfig = daoConfigMap.get(PerBeanDao.class).clone();
        perBeanDaoConfig.initIdentityScope(type);

        recommendBeanDaoConfig = daoConfigMap.get(RecommendBeanDao.class).clone();
        recommendBeanDaoConfig.initIdentityScope(type);

        userBeanDaoConfig = daoConfigMap.get(UserBeanDao.class).clone();
        userBeanDaoConfig.initIdentityScope(type);

        wxCodeDaoConfig = daoConfigMap.get(WxCodeDao.class).clone();
        wxCodeDaoConfig.initIdentityScope(type);

        perBeanDao = new PerBeanDao(perBeanDaoConfig, this);
        recommendBeanDao = new RecommendBeanDao(recommendBeanDaoConfig, this);
        userBeanDao = new UserBeanDao(userBeanDaoConfig, this);
        wxCodeDao = new WxCodeDao(wxCodeDaoConfig, this);

        // Registering by entity class lets the base session find the right DAO when it is handed
        // an entity object instead of a DAO.
        registerDao(PerBean.class, perBeanDao);
        registerDao(RecommendBean.class, recommendBeanDao);
        registerDao(UserBean.class, userBeanDao);
        registerDao(WxCode.class, wxCodeDao);
    }
    
    /**
     * Only cached objects are dropped and database rows are untouched, so later loads build fresh
     * objects from the database.
     */
    public void clear() {
        perBeanDaoConfig.clearIdentityScope();
        recommendBeanDaoConfig.clearIdentityScope();
        userBeanDaoConfig.clearIdentityScope();
        wxCodeDaoConfig.clearIdentityScope();
    }

    public PerBeanDao getPerBeanDao() {
        return perBeanDao;
    }

    public RecommendBeanDao getRecommendBeanDao() {
        return recommendBeanDao;
    }

    public UserBeanDao getUserBeanDao() {
        return userBeanDao;
    }

    public WxCodeDao getWxCodeDao() {
        return wxCodeDao;
    }

}
