/*
 * Stand-in for the city list fragment of CityPicker 2.0 (com.zaaach.citypicker), which no registry
 * serves: the cities given to setData, in their order, under a header for each pinyin initial, with
 * a side index bar to jump to an initial; a tap on a city reports it to the OnPickListener.
 */
package com.zaaach.citypicker;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zaaach.citypicker.adapter.OnPickListener;
import com.zaaach.citypicker.model.City;
import com.zaaach.citypicker.view.SideIndexBar;

import java.util.ArrayList;
import java.util.List;

public class CityFragment extends Fragment {

    private final List<City> cities = new ArrayList<>();
    private OnPickListener onPickListener;
    private RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

    public void setOnPickListener(OnPickListener listener) {
        onPickListener = listener;
    }

    public void setData(List<City> data) {
        cities.clear();
        if (data != null) {
            cities.addAll(data);
        }
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /** The upper-case first letter of the city's pinyin, or "#" when it is not a letter. */
    private static String sectionOf(City city) {
        String pinyin = city.getPinyin();
        if (TextUtils.isEmpty(pinyin)) {
            return "#";
        }
        char c = Character.toUpperCase(pinyin.charAt(0));
        return c >= 'A' && c <= 'Z' ? String.valueOf(c) : "#";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final float dp = getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(inflater.getContext());
        root.setBackgroundColor(Color.WHITE);

        RecyclerView recyclerView = new RecyclerView(inflater.getContext());
        final LinearLayoutManager layoutManager = new LinearLayoutManager(inflater.getContext());
        recyclerView.setLayoutManager(layoutManager);
        adapter = new CityAdapter((int) (16 * dp));
        recyclerView.setAdapter(adapter);
        root.addView(recyclerView);

        TextView overlay = new TextView(inflater.getContext());
        overlay.setTextSize(36);
        overlay.setTextColor(Color.WHITE);
        overlay.setBackgroundColor(0x99000000);
        overlay.setGravity(Gravity.CENTER);
        overlay.setVisibility(View.GONE);
        root.addView(overlay, new FrameLayout.LayoutParams((int) (80 * dp), (int) (80 * dp), Gravity.CENTER));

        SideIndexBar indexBar = new SideIndexBar(inflater.getContext());
        root.addView(indexBar, new FrameLayout.LayoutParams((int) (36 * dp),
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.END));
        indexBar.setOverlayTextView(overlay).setOnIndexChangedListener((index, position) -> {
            for (int i = 0; i < cities.size(); i++) {
                if (sectionOf(cities.get(i)).equals(index)) {
                    layoutManager.scrollToPositionWithOffset(i, 0);
                    return;
                }
            }
        });
        return root;
    }

    @Override
    public void onDestroyView() {
        adapter = null;
        super.onDestroyView();
    }

    private class CityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final int padding;

        CityAdapter(int padding) {
            this.padding = padding;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LinearLayout row = new LinearLayout(parent.getContext());
            row.setOrientation(LinearLayout.VERTICAL);
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            TextView section = new TextView(parent.getContext());
            section.setBackgroundColor(0xFFF5F5F5);
            section.setTextColor(Color.GRAY);
            section.setPadding(padding, padding / 4, padding, padding / 4);
            row.addView(section);
            TextView name = new TextView(parent.getContext());
            name.setTextColor(Color.BLACK);
            name.setTextSize(16);
            name.setPadding(padding, padding, padding, padding);
            row.addView(name);
            final RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(row) {
            };
            name.setOnClickListener(v -> {
                int position = holder.getAdapterPosition();
                if (position != RecyclerView.NO_POSITION && onPickListener != null) {
                    onPickListener.onPick(position, cities.get(position));
                }
            });
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LinearLayout row = (LinearLayout) holder.itemView;
            City city = cities.get(position);
            String section = sectionOf(city);
            TextView header = (TextView) row.getChildAt(0);
            header.setText(section);
            header.setVisibility(position == 0 || !section.equals(sectionOf(cities.get(position - 1)))
                    ? View.VISIBLE : View.GONE);
            ((TextView) row.getChildAt(1)).setText(city.getName());
        }

        @Override
        public int getItemCount() {
            return cities.size();
        }
    }
}
