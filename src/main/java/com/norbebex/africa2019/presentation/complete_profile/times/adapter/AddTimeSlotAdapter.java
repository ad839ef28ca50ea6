/*
 * Lists editable time ranges as rows, each with a start label, an end label and a delete button.
 * Rows write picked times straight into the TimeRange objects of the list handed to the
 * constructor. Additions and removals change that same list, so the caller reads the results from
 * its own list. Each addition or removal is followed by the matching insert or remove notice, so
 * the RecyclerView animates only that row.
 */
package com.norbebex.africa2019.presentation.complete_profile.times.adapter;

import android.app.TimePickerDialog;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import butterknife.ButterKnife;

import com.norbebex.africa2019.R;
import com.norbebex.africa2019.entities.TimeRange;

import java.util.ArrayList;
import java.util.Calendar;

public class AddTimeSlotAdapter extends RecyclerView.Adapter<AddTimeSlotAdapter.AddTimeSlotAdapterViewHolder> {
    private ArrayList<TimeRange> timeRanges;

    public AddTimeSlotAdapter(ArrayList<TimeRange> timeRanges) {
        this.timeRanges = timeRanges;
    }

    @Override
    public AddTimeSlotAdapterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new AddTimeSlotAdapterViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_time_picker, parent, false));
    }

    @Override
    public void onBindViewHolder(AddTimeSlotAdapterViewHolder holder, int position) {
        holder.bindData(timeRanges.get(position));
    }

    @Override
    public int getItemCount() {
        return timeRanges.size();
    }

    private void showTimeDialog(Context context, TimePickerDialog.OnTimeSetListener onTimeSetListener) {
        Calendar mcurrentTime = Calendar.getInstance();
        // The picker opens at the current hour and minute, and the final false selects the 12-hour
        // view with AM/PM. The chosen values still arrive with the hour from 0 to 23.
        new TimePickerDialog(context, R.style.timePickerTheme, onTimeSetListener, mcurrentTime.get(Calendar.HOUR_OF_DAY), mcurrentTime.get(Calendar.MINUTE), false).show();
    }

    public void addTimeRangeSlot(TimeRange timeRange) {
        timeRanges.add(timeRange);
        // The new item sits at the end, so a list that grows to three items reports position 2.
        notifyItemInserted(timeRanges.size() - 1);
    }

    private void removeItem(TimeRange timeRange) {
        // The loop finds the row by reference so that the right position goes to
        // notifyItemRemoved, and it stops after the first match.
        for (int i = 0; i < timeRanges.size(); i++) {
            if (timeRanges.get(i) == timeRange){
                timeRanges.remove(timeRange);
                notifyItemRemoved(i);
                break;
            }
        }
    }

    class AddTimeSlotAdapterViewHolder extends RecyclerView.ViewHolder {
        View fromView;
        TextView fromTv;
        View toView;
        TextView toTv;
        View deleteBtn;

        public AddTimeSlotAdapterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Runs on every bind, since holders are reused for other rows. The listeners set here
         * replace the old ones and capture this row's TimeRange, so a later pick edits the range
         * now shown rather than one the holder showed earlier.
         */
        public void bindData(TimeRange timeRange) {
            fromTv.setText(timeRange.getFrom());
            toTv.setText(timeRange.getTo());
            fromView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTimeDialog(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            // Rejects start times before 9. A pick of 8:45 gives hour 8 and only
                            // shows the toast, leaving the range and label as they were, while
                            // 9:00 is stored.
                            if (hour < 9) {
                                Toast.makeText(itemView.getContext(), "You cannot pick a time before 9 am", Toast.LENGTH_LONG).show();
                            } else {
                                timeRange.setFrom(hour, minute);
                                fromTv.setText(timeRange.getFrom());
                            }

                        }
                    });
                }
            });
            toView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    showTimeDialog(view.getContext(), new TimePickerDialog.OnTimeSetListener() {
                        @Override
                        public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                            // The end time takes any hour, with no check against the start.
                            timeRange.setTo(hour, minute);
                            toTv.setText(timeRange.getTo());
                        }
                    });
                }
            });
            deleteBtn.setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v)
                {
                    // Removes the range from the shared list and the row from the screen.
                    removeItem(timeRange);
                }
            });

        }
    }
}
