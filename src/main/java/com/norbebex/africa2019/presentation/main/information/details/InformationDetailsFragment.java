package com.norbebex.africa2019.presentation.main.information.details;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.norbebex.africa2019.A1SApp;
import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.Information;
import com.norbebex.africa2019.presentation.main.MainNavigationFragment;
import com.norbebex.africa2019.util.ImageLoaderUtil;

/**
 * Shows one information item: its image, title and description.
 */
public class InformationDetailsFragment extends MainNavigationFragment {

    private static final String sINFORMATION_KEY = "information key";

    @BindView(R.id.information_image)
    ImageView informationImage;
    @BindView(R.id.image_pb)
    ProgressBar imagePb;
    @BindView(R.id.information_title)
    TextView informationTitle;
    @BindView(R.id.information_description)
    TextView informationDescription;
    Unbinder unbinder;

    private Information information;

    public static InformationDetailsFragment newInstance(Information information) {
        InformationDetailsFragment fragment = new InformationDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(sINFORMATION_KEY, information);
        fragment.setArguments(args);
        return fragment;
    }

    public InformationDetailsFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        information = getArguments().getParcelable(sINFORMATION_KEY);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.information_details_fragment, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ImageLoaderUtil.loadImageWithProgress(A1SApp.get(getActivity()).getComponent().picasso(),
                informationImage, imagePb, information.getImage());
        informationTitle.setText(information.getTitle());
        informationDescription.setText(information.getDescription());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * The toolbar shows the item's own title.
     */
    @Override
    public String getTitle() {
        return information.getTitle();
    }

    /**
     * Still part of the information section of the drawer.
     */
    @Override
    public Integer getMenuItem() {
        return R.id.nav_information;
    }
}
