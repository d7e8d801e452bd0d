package com.lanbefen.fcmNotificationHistory;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import in.brironia.R;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Binds each stored notification map to a row showing its date and message text.
 */
public class NotificationHistoryAdapter extends RecyclerView.Adapter<NotificationHistoryAdapter.ViewHolder> {
    private ArrayList<HashMap> notifications;

    public NotificationHistoryAdapter(Context context, ArrayList<HashMap> notiList) {
        // The given list is held as is, so the caller and this adapter share the same entries.
        notifications = notiList;
    }

    // Provide a reference to the views for each data item
    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView dateView;
        public TextView messageView;
        public ViewHolder(View v) {
            super(v);
            dateView = (TextView) v.findViewById(R.id.txtDate);
            messageView = (TextView) v.findViewById(R.id.txtNotification);

        }
    }

    // Create new views (invoked by the layout manager)
    @Override
    public NotificationHistoryAdapter.ViewHolder onCreateViewHolder(ViewGroup parent,
                                                                                            int viewType) {
        // create a new view
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_notification_history, parent, false);
        ViewHolder vh = new ViewHolder(v);
        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        // - get element from your dataset at this position
        // - replace the contents of the view with that element
        holder.dateView.setText(notifications.get(position).get("DOC").toString());
        // Each map must hold both "DOC" and "NotificationMessage". A missing key makes toString
        // throw while the row is bound.
        holder.messageView.setText(notifications.get(position).get("NotificationMessage").toString());
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        // The row count follows the list size; an empty list shows no rows.
        return notifications.size();
    }
}
