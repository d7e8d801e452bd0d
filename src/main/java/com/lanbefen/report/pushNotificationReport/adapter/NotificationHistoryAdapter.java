/*
 * Binds notification records to RecyclerView rows, each showing a reformatted timestamp and the
 * message text. The adapter keeps a reference to the caller's list rather than a copy, so rows
 * show whatever that list holds when the RecyclerView binds them. The context and activity
 * constructor arguments are not stored or used.
 */
package com.lanbefen.report.pushNotificationReport.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanbefen.report.pushNotificationReport.PushNotificationHistoryActivity;
import com.lanbefen.report.pushNotificationReport.model.NotificationItem;

import in.brironia.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class NotificationHistoryAdapter extends RecyclerView.Adapter<NotificationHistoryAdapter.NotificationViewHolder> {

    private ArrayList<NotificationItem> items;

    public class NotificationViewHolder extends RecyclerView.ViewHolder {
        public TextView dateText, notificationText;

        public NotificationViewHolder(View itemView) {
            super(itemView);
            dateText = itemView.findViewById(R.id.txtDate);
            notificationText = itemView.findViewById(R.id.txtNotification);
        }
    }

    public NotificationHistoryAdapter(Context context, PushNotificationHistoryActivity activity, ArrayList<NotificationItem> items) {
        this.items = items;
    }

    /**
     * Parses a yyyy-MM-dd HH:mm:ss stamp and rewrites it as day, short month name, year and
     * 12-hour time with two spaces before the time. For example, 14:07:00 on day 05 of month 03
     * comes out as "05 Mar <year>  02:07 PM" under an English default locale. On any parse failure
     * the stack trace is printed and an empty string is returned, so the row shows a blank date.
     */
    private String formatDate(String date) {
        final String OLD_FORMAT = "yyyy-MM-dd HH:mm:ss";
        final String NEW_FORMAT = "dd MMM yyyy  hh:mm a";
        String newDateString = "";
        Date d = null;
        try {
            SimpleDateFormat sdf = new SimpleDateFormat(OLD_FORMAT, Locale.getDefault());
            d = sdf.parse(date);
            sdf = new SimpleDateFormat(NEW_FORMAT, Locale.getDefault());
            newDateString = sdf.format(d);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return newDateString;
    }

    @Override
    public void onBindViewHolder(NotificationHistoryAdapter.NotificationViewHolder holder, int position) {
        NotificationItem item = items.get(position);
        // getDoc never returns null, and every T is replaced with a space so a stamp such as
        // 2021-03-05T14:07:00 matches the space-separated pattern that formatDate parses.
        holder.dateText.setText(formatDate(item.getDoc().replace("T", " ")));
        holder.notificationText.setText(item.getMessage());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public NotificationHistoryAdapter.NotificationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_notification_history, parent, false);
        return new NotificationHistoryAdapter.NotificationViewHolder(view);
    }
}
