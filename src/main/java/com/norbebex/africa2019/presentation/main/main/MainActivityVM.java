package com.norbebex.africa2019.presentation.main.main;

import android.arch.lifecycle.LiveData;
import android.arch.lifecycle.ViewModel;

import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.data.shared_preferance.contract.A1SSharedPreference;
import com.norbebex.africa2019.data.unread.UnReadRepo;

/**
 * Gives the main screen the unread message and notification counts. The counts come from the
 * shared UnReadRepo, so refreshes started by the chat, the notification list or a push show here.
 */
public class MainActivityVM extends ViewModel {

    private UnReadRepo unReadRepo;

    public MainActivityVM(A1SSharedPreference a1SSharedPreference, A1SApiInterface a1SApiInterface) {
        unReadRepo = UnReadRepo.getINSTANCE(a1SApiInterface, a1SSharedPreference);
    }

    public void requestUnReadCounts() {
        unReadRepo.requestUnReadInbox();
        unReadRepo.requestUnReadNotifications();
    }

    // Null until the first answer arrives.
    public LiveData<Integer> getUnReadInbox() {
        return unReadRepo.getUnReadInbox();
    }

    public LiveData<Integer> getUnReadNotifications() {
        return unReadRepo.getUnReadNotifications();
    }
}
