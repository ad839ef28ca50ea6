/*
 * Supplies the Room database and its five DAOs to the injection graph. Each DAO method only asks
 * the given database for its DAO, so every DAO comes from whatever A1SDatabase instance the graph
 * passes in.
 */
package com.norbebex.africa2019.di.app.modules;

import android.arch.persistence.room.Room;
import android.content.Context;

import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.db.daos.CountryDao;
import com.norbebex.africa2019.data.db.daos.EventDatesDao;
import com.norbebex.africa2019.data.db.daos.IndustryDao;
import com.norbebex.africa2019.data.db.daos.InvestorDao;
import com.norbebex.africa2019.data.db.daos.StartupDao;

import dagger.Provides;

/**
 * Including ContextModule makes the Context that a1SDatabase needs available to this module.
 */
@dagger.Module(includes = ContextModule.class)
public class DatabaseModule {

    /**
     * Opens a Room database named A1SDatabase. With fallbackToDestructiveMigration, a schema
     * version change that has no matching migration drops and recreates the tables, losing stored
     * rows, instead of throwing.
     */
    @Provides
    A1SDatabase a1SDatabase(Context context){
        return Room.databaseBuilder(context,
                A1SDatabase.class,
                "A1SDatabase")
                .fallbackToDestructiveMigration()
                .build();
    }
    /**
     * The DAO methods do no work beyond delegating, so a DAO's lifetime follows the database
     * instance passed in.
     */
    @Provides
    CountryDao countryDao(A1SDatabase a1SDatabase) {
        return a1SDatabase.countryDao();
    }
    @Provides
    IndustryDao industryDao(A1SDatabase a1SDatabase) {
        return a1SDatabase.industryDao();
    }
    @Provides
    InvestorDao investorDao(A1SDatabase a1SDatabase) {
        return a1SDatabase.investorDao();
    }
    @Provides
    EventDatesDao eventDatesDao(A1SDatabase a1SDatabase) {
        return a1SDatabase.eventDatesDao();
    }
    @Provides
    StartupDao startupDao(A1SDatabase a1SDatabase) {
        return a1SDatabase.startupDao();
    }

}
