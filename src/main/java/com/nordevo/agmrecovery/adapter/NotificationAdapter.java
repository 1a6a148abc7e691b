/*
 * Binds a list of notification responses to rows of item_notification. Each new holder looks up
 * its three text views once, and each bind copies the title, message and date of the item at that
 * position into them.
 */
package com.nordevo.agmrecovery.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordevo.agmrecovery.R;
import com.nordevo.agmrecovery.model.notification.Response;

import java.util.List;

/**
 * Shows each notification's title, message and date.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationHolder> {

    Context context;
    public List<Response> notificationList;

    public NotificationAdapter(Context context, List<Response> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public NotificationHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself. Passing parent still
        // lets the row's layout parameters be resolved against it.
        View view = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new NotificationHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationHolder holder, int position) {
        // position indexes notificationList directly; nothing here filters or reorders the list,
        // and getItemCount reports its size.
        holder.txtTitle.setText(notificationList.get(position).getTitle());
        holder.txtMessage.setText(notificationList.get(position).getMessage());
        holder.txtDate.setText(notificationList.get(position).getDate());
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    public class NotificationHolder extends RecyclerView.ViewHolder {

        TextView txtTitle, txtMessage, txtDate;

        public NotificationHolder(@NonNull View itemView) {
            super(itemView);

            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtMessage = itemView.findViewById(R.id.txtMessage);
            txtDate = itemView.findViewById(R.id.txtDate);
        }
    }
}
