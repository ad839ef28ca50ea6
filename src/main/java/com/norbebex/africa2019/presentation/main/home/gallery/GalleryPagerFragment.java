/*
 * Holds one image path in its arguments and, once its view exists, asks ImageLoaderUtil to load
 * that image into the image view with the progress bar. It uses the Picasso instance from the
 * application component. The path is set only in newInstance, so the fragment must be created
 * through it. The views are bound in onCreateView and released in onDestroyView.
 */
package com.norbebex.africa2019.presentation.main.home.gallery;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.util.ImageLoaderUtil;

/**
 * One page of the home gallery: the image at the given uploads path, with a spinner until it
 * loads.
 */
public class GalleryPagerFragment extends Fragment {

    /**
     * Arguments key for the image path; it is private, so only this class reads or writes it.
     */
    private static final String sIMAGE_PATH_KEY = "image path key";

    @BindView(R.id.gallery_image)
    ImageView galleryImage;
    @BindView(R.id.gallery_image_pb)
    ProgressBar galleryImagePb;
    Unbinder unbinder;

    public static GalleryPagerFragment newInstance(String imagePath) {
        GalleryPagerFragment galleryPagerFragment = new GalleryPagerFragment();
        Bundle args = new Bundle();
        // The system restores arguments when it rebuilds the fragment through its empty
        // constructor, so the path survives, unlike a plain field.
        args.putString(sIMAGE_PATH_KEY, imagePath);
        galleryPagerFragment.setArguments(args);
        return galleryPagerFragment;
    }

    public GalleryPagerFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.gallery_pager_item, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The path is relative to the uploads folder of the server.
        ImageLoaderUtil.loadImageWithProgress(A1SApp.get(getActivity()).getComponent().picasso(),
                galleryImage, galleryImagePb, getArguments().getString(sIMAGE_PATH_KEY));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The fragment can outlive its view, so the bound views are dropped here.
        unbinder.unbind();
    }
}
