/*
 * Declares the app's Room database as an abstract class whose abstract methods Room implements,
 * each returning the DAO for one kind of cached data: countries, investors, startups, partners,
 * industries, agenda items, relevant startups and event dates. Repositories such as CountryRepo
 * receive these DAOs instead of querying the database directly.
 */
package com.norbebex.africa2019.data.db;

import android.arch.persistence.room.RoomDatabase;

import com.norbebex.africa2019.data.db.daos.AgendaDao;
import com.norbebex.africa2019.data.db.daos.CountryDao;
import com.norbebex.africa2019.data.db.daos.EventDatesDao;
import com.norbebex.africa2019.data.db.daos.IndustryDao;
import com.norbebex.africa2019.data.db.daos.InvestorDao;
import com.norbebex.africa2019.data.db.daos.PartnersDao;
import com.norbebex.africa2019.data.db.daos.RelventStartupsDao;
import com.norbebex.africa2019.data.db.daos.StartupDao;

public abstract class A1SDatabase extends RoomDatabase {

    public static final String DATABASE_NAME = "A1SDatabase";

    public abstract CountryDao countryDao();

    public abstract InvestorDao investorDao();

    public abstract StartupDao startupDao();

    public abstract PartnersDao partnersDao();

    public abstract IndustryDao industryDao();

    public abstract AgendaDao agendaDao();

    public abstract RelventStartupsDao relventStartupsDao();

    public abstract EventDatesDao eventDatesDao();

}
