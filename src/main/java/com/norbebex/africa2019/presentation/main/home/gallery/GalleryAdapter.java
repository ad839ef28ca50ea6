/*
 * Feeds a view pager with one page fragment per gallery item, each built from that item's image
 * path. The page count follows the list's size. updateData swaps the list, and because
 * getItemPosition answers POSITION_NONE, the pager rebuilds every page.
 */
package com.norbebex.africa2019.presentation.main.home.gallery;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.norbebex.africa2019.entities.GalleryItem;

import java.util.List;

public class GalleryAdapter extends FragmentStatePagerAdapter {

    private List<GalleryItem> imagesUrls;

    public GalleryAdapter(FragmentManager fm, List<GalleryItem> imagesUrls) {
        super(fm);
        this.imagesUrls = imagesUrls;
    }

    @Override
    public Fragment getItem(int position) {
        return GalleryPagerFragment.newInstance(imagesUrls.get(position).getImagePath());
    }

    @Override
    public int getCount() {
        return imagesUrls.size();
    }

    /**
     * Every page is reported as changed, so notifyDataSetChanged makes new pages for new data.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    /**
     * The new list is kept by reference, and the pager is told to refresh at once.
     */
    public void updateData(List<GalleryItem> imagesUrls) {
        this.imagesUrls = imagesUrls;
        notifyDataSetChanged();
    }
}
