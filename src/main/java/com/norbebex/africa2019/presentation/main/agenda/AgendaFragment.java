/*
 * Shows the conference agenda as date sections in a RecyclerView and lets the user filter it by
 * track, toggle calendar entries, open item details and start a background download.
 * AgendaViewModel supplies agenda and track Resources, each handled by a
 * SimpleResourceStatusHandler. On success the handler stores the data and, for the agenda,
 * rebuilds the adapter's sections. Filtering takes the last successful agenda from the view model,
 * filters it there and rebuilds the sections the same way. The download runs as unique WorkManager
 * work once storage write permission is granted, either at once or through the permission
 * handler's callback.
 */
package com.norbebex.africa2019.presentation.main.agenda;

import android.Manifest;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.base.Resource;
import com.norbebex.africa2019.domain.mapper.FilterItemFlatMaper;
import com.norbebex.africa2019.domain.permissionHelper.FragmentPermissionHandler;
import com.norbebex.africa2019.domain.permissionHelper.PermissionHandler;
import com.norbebex.africa2019.domain.resourceHandler.SimpleActionStatusHandler;
import com.norbebex.africa2019.domain.resourceHandler.SimpleResourceStatusHandler;
import com.norbebex.africa2019.domain.workers.DownloadFileWorker;
import com.norbebex.africa2019.entities.AgendaItem;
import com.norbebex.africa2019.entities.SectionedDate;
import com.norbebex.africa2019.entities.Track;
import com.norbebex.africa2019.presentation.AppViewModelFactory;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.presentation.main.agenda.adapter.AgendaSection;
import com.norbebex.africa2019.presentation.main.agenda.details.AgendaDetailsActivity;
import com.norbebex.africa2019.presentation.main.filter.FilterBottomSheet;
import com.norbebex.africa2019.presentation.main.filter.FilterItem;
import com.norbebex.africa2019.util.FilterTextAppender;

import io.github.luizgrp.sectionedrecyclerviewadapter.Section;
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import jp.wasabeef.recyclerview.animators.FadeInDownAnimator;

public class AgendaFragment extends MainNavigationFragment implements
        AgendaSection.ClickListener, FilterBottomSheet.FilterItemsListener {


    /**
     * Request code for AgendaDetailsActivity; onActivityResult reads the returned item only when
     * both this code and the detail screen's result code match.
     */
    public static final int sDETAILS_REQUEST_CODE = 1456;

    private AppViewModelFactory appViewModelFactory;
    private AgendaViewModel mViewModel;
    private SectionedRecyclerViewAdapter adapter;
    private List<Track> tracks = new ArrayList<> ();
    private FilterBottomSheet filterBottomSheet;
    /**
     * Unique work name, so every download request shares one slot in WorkManager.
     */
    private final String DOWNLOAD_FILE_KEY = "Download file";
    /**
     * Ties a permission result back to the download; the grant listener ignores other codes.
     */
    private final int WRITE_FILE_PERMISSION_REQUEST_CODE = 2;
    /**
     * Last agenda list delivered by a successful load, replaced on each success.
     */
    private List<SectionedDate<AgendaItem>> dataAgenda = new ArrayList<> (  );
    @BindView(R.id.agenda_rv) RecyclerView agendaRv;
    @BindView(R.id.track_frame) FrameLayout trackFrame;
    @BindView(R.id.text) TextView text;
    Unbinder unbinder;

    FragmentPermissionHandler fragmentPermissionHandler;


    public static AgendaFragment newInstance () {
        return new AgendaFragment ();
    }


    @Override
    public void onResume () {
        super.onResume ();
    }

    @Override
    public void onCreate ( Bundle savedInstanceState ) {
        super.onCreate ( savedInstanceState );
        // The factory is fetched here and used in onActivityCreated to build the view model.
        appViewModelFactory = A1SApp.get ( getActivity () ).getComponent ().appViewModelFactory ();
        initPermissionHandler();
    }


    private void initPermissionHandler () {
        // Created in onCreate so it exists before any click or permission result is forwarded to
        // it.
        fragmentPermissionHandler = new FragmentPermissionHandler ( this );
        fragmentPermissionHandler.setPermissionsGrantedListener ( new PermissionHandler.PermissionsGrantedListener () {
            @Override
            public void onPermissionGranted ( int requestCode ) {
                // A grant that arrives through the system dialog starts the download here, since
                // the click that asked for it did not start it.
                if(requestCode == WRITE_FILE_PERMISSION_REQUEST_CODE)
                    startWorker ();
            }
        } );
    }



    private void startWorker () {
        OneTimeWorkRequest oneTimeWorkRequest = new OneTimeWorkRequest.Builder ( DownloadFileWorker.class ).build ();
        // ExistingWorkPolicy.REPLACE cancels any pending or running work under the same name and
        // enqueues this request in its place, so repeated taps never leave two downloads queued.
        WorkManager.getInstance ()
                .beginUniqueWork ( DOWNLOAD_FILE_KEY , ExistingWorkPolicy.REPLACE , oneTimeWorkRequest )
                .enqueue ();
    }


    @Override
    public View onCreateView ( @NonNull LayoutInflater inflater , @Nullable ViewGroup container , @Nullable Bundle savedInstanceState ) {
        View view = inflater.inflate ( R.layout.agenda_fragment , container , false );
        unbinder =  ButterKnife.bind ( this , view );
        return view;
    }

    private boolean requestPermision () {
        // The click handler starts the download right away only when this returns true; otherwise
        // the start comes from the grant listener for WRITE_FILE_PERMISSION_REQUEST_CODE.
        return fragmentPermissionHandler.requestPermissionIfNotGranted (
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE} , WRITE_FILE_PERMISSION_REQUEST_CODE );
    }

    @Override
    public void onActivityCreated ( @Nullable Bundle savedInstanceState ) {
        super.onActivityCreated ( savedInstanceState );
        // The adapter is created before initRecycler attaches it, and both observers are
        // registered after, so a held result delivered at once already has an adapter to fill.
        mViewModel = ViewModelProviders.of ( this , appViewModelFactory ).get ( AgendaViewModel.class );
        adapter = new SectionedRecyclerViewAdapter ();
        initRecycler ();
        observeAgendaData ();
        observeTracks ();
    }

    private void observeTracks () {
        // Observing with the view lifecycle owner drops this observer when the view is destroyed,
        // so a recreated view gets fresh observers without duplicates.
        mViewModel.getTracks ().observe ( getViewLifecycleOwner () , new Observer<Resource<List<Track>>> () {
            SimpleResourceStatusHandler<List<Track>> statusHandler = new SimpleResourceStatusHandler<List<Track>> () {
                @Override
                public void onRetry () {
                    // Calls getTracks again; the view model requests anew only when it holds
                    // nothing or an error, and the LiveData already observed here receives the
                    // result.
                    mViewModel.getTracks ();
                }

                @Override
                public void onSuccess (List<Track> data) {
                    // Tracks are only kept to build the filter sheet; nothing is drawn from them
                    // here.
                    tracks = data;
                }
            };
            @Override
            public void onChanged (Resource<List<Track>> listResource) {
                statusHandler.checkResource ( listResource , fragmentManager , getView () );
            }
        } );
    }

    private void observeAgendaData () {
        mViewModel.getAgenda ()
            .observe ( getViewLifecycleOwner () , new Observer<Resource<List<SectionedDate<AgendaItem>>>> () {
                SimpleResourceStatusHandler<List<SectionedDate<AgendaItem>>> simpleResourceStatusHandler = new SimpleResourceStatusHandler<List<SectionedDate<AgendaItem>>> () {
                    @Override
                    public void onRetry () {
                        mViewModel.getAgenda ();
                    }

                    @Override
                    public void onSuccess (List<SectionedDate<AgendaItem>> data) {
                        dataAgenda = data;
                        // Each successful load replaces all sections rather than adding to them,
                        // so a refresh never shows duplicates.
                        replaceAdapterData(data);
                    }
                };

                @Override
                public void onChanged (Resource<List<SectionedDate<AgendaItem>>> listResource) {
                    simpleResourceStatusHandler.checkResource ( listResource , fragmentManager , getView () );
                }
            } );
    }

    private void replaceAdapterData (List<SectionedDate<AgendaItem>> sectionedDates) {
        // Computed from the full new list before the old sections go; the delayed insertion uses
        // this same value.
        int lastIndex = calculateLastIndex(sectionedDates);
        removeOldData();
        // The removal is notified now and the new sections are added 100 ms later on the thread
        // this Handler belongs to, so the RecyclerView receives the removal and the insertions as
        // separate changes.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                addDataSections(sectionedDates, lastIndex);
            }
        }, 100);
    }

    private void removeOldData () {
        // With no sections there is nothing to remove, so the full refresh is skipped.
        if (adapter.getCopyOfSectionsMap ().isEmpty ())
            return;
        adapter.removeAllSections ();
        adapter.notifyDataSetChanged ();
    }

    private void addDataSections (List<SectionedDate<AgendaItem>> sectionedDates, int lastIndex) {
        for (SectionedDate<AgendaItem> sectionedDate : sectionedDates) {
            // Every section gets the same lastIndex, the position of the last item across all
            // dates.
            AgendaSection agendaSection = new AgendaSection ( sectionedDate , this, lastIndex );
            // Each section is keyed in the adapter by its date string.
            adapter.addSection ( sectionedDate.getDateString () , agendaSection );
            // Announces the section's rows as inserted from position 0, so the item animator plays
            // them.
            adapter.notifyItemRangeInsertedInSection ( agendaSection , 0 , sectionedDate.getListData ().size () );
        }
    }

    /**
     * Counts every agenda item across all dates and returns the count minus one: for dates holding
     * 3 and 2 items it returns 4, and for an empty list it returns -1.
     */
    private int calculateLastIndex ( List<SectionedDate<AgendaItem>> sectionedDates) {
        int index = 0;
        for (int i = 0 ; i < sectionedDates.size () ; i++) {
            List<AgendaItem> agendaItemList = sectionedDates.get ( i ).getListData ();
            for (int c = 0 ; c < agendaItemList.size () ; c++)
                index++;
        }
        return index -1;
    }

    private void initRecycler () {
        agendaRv.setAdapter ( adapter );
        agendaRv.setLayoutManager ( new LinearLayoutManager ( getContext () ) );
        // Every kind of change uses the same 500 ms fade-in-down animation.
        FadeInDownAnimator animator = new FadeInDownAnimator ();
        animator.setAddDuration (500);
        animator.setChangeDuration (500);
        animator.setRemoveDuration (500);
        animator.setMoveDuration (500);
        agendaRv.setItemAnimator ( animator );

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife view bindings, since the view is gone while the fragment may
        // live on.
        unbinder.unbind();
    }

    @Override
    public void onAddToCalendarClicked ( final AgendaItem agendaItem ) {
        // The flag is read before the request; the view model adds the item for "0" and removes it
        // for any other value.
        String addedToCalender = agendaItem.getAddedToCalender ();
        mViewModel.addToCalendar ( agendaItem.getId () , addedToCalender )
                .observe (this, new Observer<Resource<Object>> () {
                    SimpleActionStatusHandler simpleActionStatusHandler = new SimpleActionStatusHandler () {
                        @Override
                        public void onSuccess () {
                            // On success the item's flag is flipped in place, "1" to "0" and
                            // anything else to "1", instead of reloading the agenda.
                            if (addedToCalender.equals ( "1" ))
                                agendaItem.setAddedToCalender ( "0" );
                            else
                                agendaItem.setAddedToCalender ( "1" );
                        }

                        @Override
                        public void doUsual () {
                            // Redraws every row so the changed flag shows.
                            adapter.notifyDataSetChanged ();
                        }
                    };
                    @Override
                    public void onChanged ( Resource<Object> objectResource ) {
                        simpleActionStatusHandler.checkResource ( objectResource , getView () );
                    }
                } );
    }

    @Override
    public void onItemClicked ( AgendaItem agendaItem ) {
        Intent intent = new Intent ( getContext () , AgendaDetailsActivity.class );
        // The item travels to the detail screen as a parcelable extra, and an updated copy comes
        // back through onActivityResult.
        intent.putExtra ( AgendaDetailsActivity.sAGENDA_ITEM_KEY , agendaItem);
        startActivityForResult ( intent , sDETAILS_REQUEST_CODE );
    }

    @Override
    public String getTitle () {
        return getString ( R.string.nav_agenda );
    }

    @Override
    public Integer getMenuItem () {
        return R.id.nav_agenda;
    }

    @Override
    public void onActivityResult ( int requestCode , int resultCode , Intent data ) {
        if (requestCode == sDETAILS_REQUEST_CODE && resultCode == AgendaDetailsActivity.sRESULT_CODE) {
            // The returned item is a new object built from the parcel, so it is handed to every
            // section through notifyAdapter.
            AgendaItem agendaItem = data.getParcelableExtra ( AgendaDetailsActivity.sAGENDA_ITEM_KEY );
            notifyAdapter(agendaItem);
        }
    }

    private void notifyAdapter (AgendaItem agendaItem) {
        Collection<Section> sections = adapter.getCopyOfSectionsMap ().values ();
        for (Section s : sections) {
            // The cast holds because addDataSections adds only AgendaSection instances.
            AgendaSection agendaSection = (AgendaSection) s;
            agendaSection.addToCalendarChanged(agendaItem);
        }
        adapter.notifyDataSetChanged ();
    }

    private void showFilter () {
        // The sheet is built once, from the tracks held at the first call; later track updates do
        // not rebuild it.
        if (filterBottomSheet == null) {
            filterBottomSheet = FilterBottomSheet.newInstance (
                    FilterItemFlatMaper.flatTracks ( tracks ), this , getString(R.string.tracks));
        }
        // Skips showing when the sheet is already added, so a double tap does not show it twice.
        if (!filterBottomSheet.isAdded ())
            filterBottomSheet.show ( getChildFragmentManager () , "filter" );
    }

    @Override
    public void onFilterItemsChoosed ( List<FilterItem> filterItemList ) {
        // The label shows the tracks title together with the number of chosen filter items.
        text.setText ( FilterTextAppender.append ( getString ( R.string.tracks ) , filterItemList.size ()));
        List<SectionedDate<AgendaItem>> data = mViewModel.getAgendaItems ();
        // getAgendaItems is empty unless the last agenda load succeeded, and then nothing is
        // replaced; an empty choice passes the full agenda back from getFiltered.
        if (data.size () > 0) {
            List<SectionedDate<AgendaItem>> filtered = mViewModel.getFiltered ( data , filterItemList );
            replaceAdapterData ( filtered );
        }
    }

    @Override
    public void onRequestPermissionsResult ( int requestCode , @NonNull String[] permissions , @NonNull int[] grantResults ) {
        super.onRequestPermissionsResult ( requestCode , permissions , grantResults );
        // Forwarding lets the permission handler fire its grant listener for
        // WRITE_FILE_PERMISSION_REQUEST_CODE.
        fragmentPermissionHandler.onRequestPermissionsResult ( requestCode , permissions , grantResults );
    }

    @OnClick({R.id.download_fab , R.id.track_frame})
    public void onViewClicked ( View view ) {
        switch (view.getId ()) {
            case R.id.download_fab:
                if (requestPermision ())
                    startWorker ();
                break;
            case R.id.track_frame:
                showFilter ();
                break;
        }
    }
}
