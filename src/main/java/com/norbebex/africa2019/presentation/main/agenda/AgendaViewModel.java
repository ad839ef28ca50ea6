/*
 * Loads agenda items and tracks through AgendaRepo and TrackRepo and republishes them through two
 * MutableLiveData fields that outlive each repository LiveData, so the fragment observes one
 * stable source per data set. Each repository LiveData is observed forever by a forwarding
 * observer that copies its values across. getAgenda and getTracks start a new load only when
 * nothing is held or the last result failed; otherwise they resend the held value. The class also
 * toggles calendar entries and filters a sectioned agenda by flattening it, filtering the flat
 * items and merging them back into date sections.
 */
package com.norbebex.africa2019.presentation.main.agenda;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.MutableLiveData;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.AppExecutors;
import com.norbebex.africa2019.data.agenda.AgendaRepo;
import com.norbebex.africa2019.data.db.A1SDatabase;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.track.TrackRepo;
import com.norbebex.africa2019.domain.filter.AgendaFilter;
import com.norbebex.africa2019.domain.mapper.SectionedDateMapper;
import com.norbebex.africa2019.domain.mapper.SectionedItemFlatWrapper;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.Track;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;

import java.util.ArrayList;
import java.util.List;

public class AgendaViewModel extends ViewModel {
    private AgendaRepo agendaRepo;
    private TrackRepo trackRepo;
    private SectionedDateMapper<AgendaItem> sectionedDateMapper = new SectionedDateMapper<> ();
    private AgendaFilter agendaFilter = new AgendaFilter ();

    private MutableLiveData<Resource<List<SectionedDate<AgendaItem>>>> agendaLiveData = new MutableLiveData<> ();
    private MutableLiveData<Resource<List<Track>>> trackLiveData = new MutableLiveData<> ();

    /**
     * Copies every Resource the repository emits, loading states included, into agendaLiveData;
     * tracksObserver below does the same for tracks.
     */
    private Observer<Resource<List<SectionedDate<AgendaItem>>>> agendaObserver = new Observer<Resource<List<SectionedDate<AgendaItem>>>> () {
        @Override
        public void onChanged ( Resource<List<SectionedDate<AgendaItem>>> listResource ) {
            agendaLiveData.setValue ( listResource );
        }
    };

    private Observer<Resource<List<Track>>> tracksObserver = new Observer<Resource<List<Track>>> () {
        @Override
        public void onChanged (Resource<List<Track>> listResource) {
            trackLiveData.setValue ( listResource );
        }
    };

    public AgendaViewModel ( A1SApiInterface apiInterface , A1SSharedPreference sharedPreference , A1SDatabase a1SDatabase , AppExecutors appExecutors) {
        agendaRepo = new AgendaRepo ( apiInterface , sharedPreference , a1SDatabase , appExecutors );
        trackRepo = new TrackRepo ( apiInterface ,sharedPreference );
    }




    LiveData<Resource<List<Track>>> getTracks() {
        Resource<List<Track>> value = trackLiveData.getValue ();
        // Re-setting the held value dispatches it again to every active observer, even though it
        // is unchanged.
        if (requestDataAgain ( value ))
            requestTracks ();
        else
            trackLiveData.setValue ( trackLiveData.getValue () );
        return trackLiveData;
    }

    LiveData<Resource<List<SectionedDate<AgendaItem>>>> getAgenda() {
        Resource<List<SectionedDate<AgendaItem>>> value = agendaLiveData.getValue ();
        if (requestDataAgain ( value ))
            requestAgenda();
        else
            agendaLiveData.setValue ( agendaLiveData.getValue () );
        return agendaLiveData;
    }

    void requestTracks () {
        // Observes the LiveData returned by trackRepo.getTracks() with observeForever, so its
        // values reach trackLiveData without any lifecycle owner; requestAgenda does the same for
        // the agenda.
        trackRepo.getTracks ().observeForever ( tracksObserver );
    }

    void requestAgenda(){
        agendaRepo.getAgenda().observeForever ( agendaObserver );
    }

    LiveData<Resource<Object>> addToCalendar (String agendaId , String addedToCalendar) {
        // "0" means the item is not in the calendar yet, so it is added; any other value, such as
        // "1", removes it.
        if(addedToCalendar.equals ( "0" ))
            return agendaRepo.addToCalendar ( agendaId );
        return agendaRepo.removeFromCalendar ( agendaId );
    }

    private <T> boolean requestDataAgain (Resource<T> resource) {
        // null means nothing was loaded yet and gives true; LOADING gives false, so no second
        // request starts while one is running; ERROR and CONNECTION_ERROR give true.
        if (resource == null)
            return  true;
        switch (resource.status) {
            case SUCCESS:
            case LOADING:
                return false;
            case ERROR:
            case CONNECTION_ERROR:
                return  true;
        }
        // Any status not listed above also triggers a new request.
        return true;
    }

    List<SectionedDate<AgendaItem>> getFiltered ( List<SectionedDate<AgendaItem>> data , List<FilterItem> filterItems) {
        // An empty filter hands back the same list instance unchanged.
        if(filterItems.size () == 0)
            return data;
        // Sections are flattened to single items, filtered by the chosen items, then merged back
        // into date sections.
        List<SectionedItemFlatWrapper<AgendaItem>> flat = sectionedDateMapper.flatten ( data );
        List<SectionedItemFlatWrapper<AgendaItem>> filteredItems = agendaFilter.filterAgenda ( flat , filterItems );
        List<SectionedDate<AgendaItem>> merged = sectionedDateMapper.merge ( filteredItems );
        return merged;
    }

    List<SectionedDate<AgendaItem>> getAgendaItems () {
        // Returns a copy of the last successful list, so callers can change it without touching
        // the held Resource; any other state yields an empty list.
        if (agendaLiveData.getValue () == null || agendaLiveData.getValue ().status != Resource.Status.SUCCESS)
            return new ArrayList<> (  );
        return new ArrayList<> (agendaLiveData.getValue ().data);
    }
}
