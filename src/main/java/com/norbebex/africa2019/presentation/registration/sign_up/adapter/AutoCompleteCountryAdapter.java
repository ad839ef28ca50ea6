/*
 * Feeds an autocomplete text field with countries, showing each one's name and an image loaded
 * from the API's IMAGE_URL. Three lists work together: items is the list handed to the
 * ArrayAdapter superclass, so clear and add change it and with it getCount and getItem; allItems
 * is a snapshot taken at construction that the filter searches; suggestions collects the matches
 * of each filter pass. Matching is a case-insensitive substring test on the name, and publishing
 * clears items and re-adds the matches, which is why the search must run over allItems and not
 * over items.
 */
package com.norbebex.africa2019.presentation.registration.sign_up.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.data.network.A1SApiInterface;
import com.norbebex.africa2019.entities.Country;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

public class AutoCompleteCountryAdapter extends ArrayAdapter<Country> {

    private Context context;
    /**
     * items is the same list object the superclass mutates, while allItems is a separate copy that
     * nothing here changes after construction.
     */
    private List<Country> items,allItems,suggestions;
    private int resourceId;



    public AutoCompleteCountryAdapter(Context context, List<Country> items) {
        super(context, R.layout.list_item_country, items);
        this.items = items;
        this.context = context;
        this.resourceId = R.layout.list_item_country;
        // Unfiltered copy used as the source for filtering
        this.allItems = new ArrayList<Country>(items);
        this.suggestions = new ArrayList<Country>();
    }

    @Override
    public View  getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        try {
            // A recycled row is reused when one is given, and list_item_country is inflated only
            // when there is none.
            if (convertView == null) {
                LayoutInflater inflater = LayoutInflater.from(context);
                view = inflater.inflate(resourceId, parent, false);
            }
            Country country = getItem(position);
            TextView name = view.findViewById(R.id.country_title_tv);
            ImageView imageView = view.findViewById(R.id.country_img);
            // The country's image path is appended to IMAGE_URL, and Picasso loads it into the
            // row's image view without blocking getView.
            Picasso.get().load(A1SApiInterface.IMAGE_URL + country.getImage()).into(imageView);

            name.setText(country.getName());


        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public Country getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids change whenever filtering reorders or shrinks the
        // list.
        return position;
    }

    @Override
    public Filter getFilter() {
        return countryFilter;
    }

    private Filter countryFilter = new Filter() {
        @Override
        public CharSequence convertResultToString(Object resultValue) {
            Country country = (Country) resultValue;
            return country.getName();
        }

        @Override
        protected FilterResults performFiltering(CharSequence constraint) {
            if(constraint != null) {
                suggestions.clear();
                for (Country country : allItems) {
                    if(country.getName().toLowerCase().contains(constraint.toString().toLowerCase())){
                        suggestions.add(country);
                    }
                }
                FilterResults filterResults = new FilterResults();
                // Returns a copy, so the next pass cannot change the list while it is published.
                filterResults.values = new ArrayList<Country>(suggestions);
                filterResults.count = suggestions.size();
                return filterResults;
            } else {
                return new FilterResults();
            }
        }

        @Override
        protected void publishResults(CharSequence constraint, FilterResults results) {
            // values is null when performFiltering returned empty results; the count check below
            // keeps that null from being iterated.
            ArrayList<Country> matches = (ArrayList<Country>) results.values;
            if(results != null && results.count > 0) {
                // Clearing here empties the shared items list, but allItems still holds every
                // country for the next search.
                clear();
                for (Country country : matches) {
                    add(country);
                    notifyDataSetChanged();
                }
            } else {
                clear();
                notifyDataSetChanged();
            }
        }
    };

}
