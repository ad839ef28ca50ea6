// Stand-in for the chatkit library's DialogsListAdapter: a small working replacement, written from this app's
// callers.
package com.stfalcon.chatkit.dialogs;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.stfalcon.chatkit.commons.ImageLoader;
import com.stfalcon.chatkit.commons.models.IDialog;
import com.stfalcon.chatkit.commons.models.IMessage;
import com.stfalcon.chatkit.utils.DateFormatter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Dialog rows bound to the app's own row layout. The layout's views are found by their id names
 * (dialogRootLayout, dialogAvatar, dialogName, dialogDate, dialogLastMessage,
 * dialogLastMessageUserAvatar, dialogUnreadBubble) in the app's package; a name the layout lacks
 * is skipped.
 */
public class DialogsListAdapter<DIALOG extends IDialog>
        extends RecyclerView.Adapter<DialogsListAdapter.DialogViewHolder> {

    public interface OnDialogClickListener<DIALOG extends IDialog> {
        void onDialogClick(DIALOG dialog);
    }

    private final List<DIALOG> items = new ArrayList<>();
    private final int itemLayoutId;
    private final ImageLoader imageLoader;
    private OnDialogClickListener<DIALOG> onDialogClickListener;
    private DateFormatter.Formatter datesFormatter;

    public DialogsListAdapter(int itemLayoutId, ImageLoader imageLoader) {
        this.itemLayoutId = itemLayoutId;
        this.imageLoader = imageLoader;
    }

    public void setOnDialogClickListener(OnDialogClickListener<DIALOG> onDialogClickListener) {
        this.onDialogClickListener = onDialogClickListener;
    }

    public void setDatesFormatter(DateFormatter.Formatter datesFormatter) {
        this.datesFormatter = datesFormatter;
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    public void addItems(List<DIALOG> dialogs) {
        if (dialogs == null || dialogs.isEmpty()) {
            return;
        }
        int start = items.size();
        items.addAll(dialogs);
        notifyItemRangeInserted(start, dialogs.size());
    }

    /** Replaces the dialog with the same id, or puts the dialog at the top when there is none. */
    public void upsertItem(DIALOG dialog) {
        int position = indexOf(dialog.getId());
        if (position >= 0) {
            items.set(position, dialog);
            notifyItemChanged(position);
        } else {
            items.add(0, dialog);
            notifyItemInserted(0);
        }
    }

    /** Sets the last message of the dialog with this id; an unknown id changes nothing. */
    @SuppressWarnings("unchecked")
    public void updateDialogWithMessage(String dialogId, IMessage message) {
        int position = indexOf(dialogId);
        if (position < 0) {
            return;
        }
        items.get(position).setLastMessage(message);
        notifyItemChanged(position);
    }

    private int indexOf(String dialogId) {
        for (int i = 0; i < items.size(); i++) {
            String id = items.get(i).getId();
            if (id != null && id.equals(dialogId)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public DialogViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(itemLayoutId, parent, false);
        return new DialogViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DialogViewHolder holder, int position) {
        final DIALOG dialog = items.get(position);
        IMessage lastMessage = dialog.getLastMessage();

        View clickable = holder.root != null ? holder.root : holder.itemView;
        clickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onDialogClickListener != null) {
                    onDialogClickListener.onDialogClick(dialog);
                }
            }
        });

        if (holder.name != null) {
            holder.name.setText(dialog.getDialogName());
        }
        if (holder.avatar != null && imageLoader != null) {
            imageLoader.loadImage(holder.avatar, dialog.getDialogPhoto(), null);
        }
        if (holder.lastMessage != null) {
            holder.lastMessage.setText(lastMessage != null ? lastMessage.getText() : "");
        }
        if (holder.date != null) {
            Date date = lastMessage != null ? lastMessage.getCreatedAt() : null;
            holder.date.setText(date == null ? ""
                    : datesFormatter != null ? datesFormatter.format(date)
                    : DateFormatter.format(date, DateFormatter.Template.STRING_DAY_MONTH_YEAR));
        }
        if (holder.lastMessageUserAvatar != null) {
            // The author's avatar beside the last message only tells people apart in a group.
            boolean group = dialog.getUsers() != null && dialog.getUsers().size() > 1;
            if (group && lastMessage != null && lastMessage.getUser() != null && imageLoader != null) {
                holder.lastMessageUserAvatar.setVisibility(View.VISIBLE);
                imageLoader.loadImage(holder.lastMessageUserAvatar, lastMessage.getUser().getAvatar(), null);
            } else {
                holder.lastMessageUserAvatar.setVisibility(View.GONE);
            }
        }
        if (holder.unreadBubble != null) {
            int unread = dialog.getUnreadCount();
            holder.unreadBubble.setText(String.valueOf(unread));
            holder.unreadBubble.setVisibility(unread > 0 ? View.VISIBLE : View.GONE);
        }
    }

    public static class DialogViewHolder extends RecyclerView.ViewHolder {
        final View root;
        final ImageView avatar;
        final TextView name;
        final TextView date;
        final TextView lastMessage;
        final ImageView lastMessageUserAvatar;
        final TextView unreadBubble;

        DialogViewHolder(View itemView) {
            super(itemView);
            root = find(itemView, "dialogRootLayout");
            avatar = find(itemView, "dialogAvatar");
            name = find(itemView, "dialogName");
            date = find(itemView, "dialogDate");
            lastMessage = find(itemView, "dialogLastMessage");
            lastMessageUserAvatar = find(itemView, "dialogLastMessageUserAvatar");
            unreadBubble = find(itemView, "dialogUnreadBubble");
        }

        @SuppressWarnings("unchecked")
        private static <V extends View> V find(View itemView, String idName) {
            Context context = itemView.getContext();
            int id = context.getResources().getIdentifier(idName, "id", context.getPackageName());
            if (id == 0) {
                return null;
            }
            if (itemView.getId() == id) {
                return (V) itemView;
            }
            return itemView.findViewById(id);
        }
    }
}
