// Stand-in for the chatkit library's MessagesListAdapter: a small working replacement, written from this app's
// callers.
package com.stfalcon.chatkit.messages;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * A conversation's messages, newest first (position 0 is the newest, shown at the bottom of a
 * {@link MessagesList}), with a date header above each day's messages. A message whose user id
 * equals the sender id is outgoing; any other is incoming.
 */
public class MessagesListAdapter<MESSAGE extends IMessage>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** Turns a message into text (for example to copy it). */
    public interface Formatter<MESSAGE> {
        String format(MESSAGE message);
    }

    public interface OnMessageLongClickListener<MESSAGE extends IMessage> {
        void onMessageLongClick(MESSAGE message);
    }

    private final String senderId;
    private final MessageHolders holders;
    private final ImageLoader imageLoader;
    private DateFormatter.Formatter dateHeadersFormatter;
    private RecyclerView recyclerView;

    /** The messages, newest first. */
    private final List<MESSAGE> messages = new ArrayList<>();
    /** The rows: each entry is a message or the Date of a header. */
    private final List<Object> rows = new ArrayList<>();

    public MessagesListAdapter(String senderId, MessageHolders holders, ImageLoader imageLoader) {
        this.senderId = senderId;
        this.holders = holders;
        this.imageLoader = imageLoader;
    }

    public void setDateHeadersFormatter(DateFormatter.Formatter dateHeadersFormatter) {
        this.dateHeadersFormatter = dateHeadersFormatter;
        notifyDataSetChanged();
    }

    /** Adds a new message below all others, scrolling to it when {@code scroll} is set. */
    public void addToStart(MESSAGE message, boolean scroll) {
        messages.add(0, message);
        rebuildRows();
        if (scroll && recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
    }

    /**
     * Adds older messages above all others. The list is taken newest first, or oldest first when
     * {@code reverse} is set.
     */
    public void addToEnd(List<MESSAGE> older, boolean reverse) {
        if (older == null || older.isEmpty()) {
            return;
        }
        List<MESSAGE> copy = new ArrayList<>(older);
        if (reverse) {
            Collections.reverse(copy);
        }
        messages.addAll(copy);
        rebuildRows();
    }

    /** Removes the message with the same id. */
    public void delete(MESSAGE message) {
        for (int i = 0; i < messages.size(); i++) {
            String id = messages.get(i).getId();
            if (id != null ? id.equals(message.getId()) : messages.get(i) == message) {
                messages.remove(i);
                rebuildRows();
                return;
            }
        }
    }

    private void rebuildRows() {
        rows.clear();
        for (int i = 0; i < messages.size(); i++) {
            MESSAGE message = messages.get(i);
            rows.add(message);
            Date day = message.getCreatedAt();
            boolean lastOfDay = i == messages.size() - 1
                    || !DateFormatter.isSameDay(day, messages.get(i + 1).getCreatedAt());
            if (lastOfDay && day != null) {
                rows.add(day);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = recyclerView;
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        this.recyclerView = null;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public int getItemViewType(int position) {
        Object row = rows.get(position);
        if (row instanceof Date) {
            return MessageHolders.VIEW_TYPE_DATE_HEADER;
        }
        IMessage message = (IMessage) row;
        boolean outgoing = message.getUser() != null && senderId != null
                && senderId.equals(message.getUser().getId());
        return outgoing ? MessageHolders.VIEW_TYPE_OUTCOMING_TEXT : MessageHolders.VIEW_TYPE_INCOMING_TEXT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return holders.create(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Object row = rows.get(position);
        if (holder instanceof MessageHolders.DateHeaderViewHolder) {
            Date date = (Date) row;
            ((MessageHolders.DateHeaderViewHolder) holder).text.setText(dateHeadersFormatter != null
                    ? dateHeadersFormatter.format(date)
                    : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
            return;
        }
        IMessage message = (IMessage) row;
        MessageHolders.MessageViewHolder messageHolder = (MessageHolders.MessageViewHolder) holder;
        if (messageHolder.text != null) {
            messageHolder.text.setText(message.getText());
        }
        if (messageHolder.time != null) {
            messageHolder.time.setText(DateFormatter.format(message.getCreatedAt(), DateFormatter.Template.TIME));
        }
        if (messageHolder.userAvatar != null) {
            String avatar = message.getUser() != null ? message.getUser().getAvatar() : null;
            boolean show = imageLoader != null && avatar != null && !avatar.isEmpty();
            messageHolder.userAvatar.setVisibility(show ? View.VISIBLE : View.GONE);
            if (show) {
                imageLoader.loadImage(messageHolder.userAvatar, avatar, null);
            }
        }
    }
}
