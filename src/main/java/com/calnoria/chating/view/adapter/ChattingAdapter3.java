/*
 * Lists chat messages as single lines of the form "nickname: content". The nickname part is a
 * tappable span that reports the sender's user id through OnItemClickListener. Messages are only
 * appended, and each addition refreshes the whole list and reports the new count to the
 * OnPositionListener given at construction. The isAuthor flag decides whether private messages
 * show their content or a placeholder.
 */
package com.calnoria.chating.view.adapter;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.calnoria.chating.model.Message;
import com.calnoria.chating.view.activity.R;

import java.util.ArrayList;
import java.util.List;

public class ChattingAdapter3 extends RecyclerView.Adapter {
    private boolean isAuthor;
    private boolean hasEmpty = true;
    private Context mContext;
    private OnItemClickListener onItemClickListener;

    private OnPositionListener mOnPositionListener = null;

    public void setIsAuthor(boolean isAuthor) {
        this.isAuthor = isAuthor;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 获取消息集合
     */
    private List<Message> messages;

    /**
     * onPositionListener must not be null, because addMessage calls it on every addition.
     */
    public ChattingAdapter3(Context context, OnPositionListener onPositionListener) {
        this.mOnPositionListener = onPositionListener;
        this.mContext = context;
        messages = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.comments_item_layout3, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Span that forwards taps to its listener and draws its text in the share_click_color
     * resource, without underline.
     */
    class Clickable extends ClickableSpan {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        /**
         * 重写父类点击事件
         */
        @Override
        public void onClick(View v) {
            if (mListener != null)
                mListener.onClick(v);
        }

        /**
         * 重写父类updateDrawState
         */
        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setColor(mContext.getResources().getColor(R.color.share_click_color));
            ds.setUnderlineText(false);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // An admin message is treated as authored for this row only.
        boolean showAuthor = isAuthor;
        if (1 == messages.get(position).getIsAdmin()) {
            viewHolder.tVNickname.setClickable(false);
            showAuthor = true;
        }
        // For non-author viewers, a message with isPersonal "1" has its stored content overwritten
        // with a placeholder label. The change persists in the list for later binds.
        if (!showAuthor) {
            if (messages.get(position).getIsPersonal().equals("1")) {
                messages.get(position).setContent("[悄悄话]");
            }
        }
        final View.OnClickListener mOnClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps on admin messages report nothing.
                if (onItemClickListener != null && 1 != messages.get(position).getIsAdmin()) {
                    onItemClickListener.onItemClicked(messages.get(position).getUserId(), position);
                }
            }
        };
        viewHolder.tVNickname.setOnClickListener(mOnClickListener);
        SpannableString spanString = new SpannableString(messages.get(position).getNickName() + ": " + messages.get(position).getContent());
        Clickable clickspan = new Clickable(mOnClickListener);
        // The span covers the nickname plus the colon that follows it. For nickname "Ann" the text
        // is "Ann: hi", and the span covers indexes 0 to 4, which is "Ann:".
        spanString.setSpan(clickspan, 0, messages.get(position).getNickName().length() + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        viewHolder.tVNickname.setText(spanString);
        // LinkMovementMethod delivers taps to the ClickableSpan. Without it, the span is drawn but
        // cannot be tapped.
        viewHolder.tVNickname.setMovementMethod(LinkMovementMethod.getInstance());

    }

    static
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_nickname)
        TextView tVNickname;

        ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The count passed on is the new size, so with three messages already listed the listener
     * receives 4.
     */
    public void addMessage(Message message) {
        messages.add(message);
        notifyDataSetChanged();
        mOnPositionListener.onPositionListener(messages.size());
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    public interface OnPositionListener {
        void onPositionListener(int itemCount);
    }

    public interface OnItemClickListener {
        void onItemClicked(String userId, int position);
    }
}
