/*
 * Lists persona messages in a RecyclerView, one row per message. Each row shows an @-prefixed
 * author, HTML-rendered content, and an avatar chosen from the first letter of the author id. A
 * read button appears only when the message has an article. Row taps pass the tapped message to
 * the listener.
 */
package com.jalnotor.baseball.android.next.adapters;

import android.support.annotation.DrawableRes;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnotor.baseball.android.next.R;
import com.jalnotor.baseball.android.next.interfaces.IPersonaListener;
import com.jalnotor.cyengine.models.realm.PersonaMessage;

import java.util.List;
import java.util.Locale;

public class PersonaAdapter extends RecyclerView.Adapter<PersonaAdapter.ViewHolder> {

    private List<PersonaMessage> listMessages;
    private IPersonaListener listener;
    private static final String AT_FORMATTER = "@%s";

    public PersonaAdapter(IPersonaListener listener, List<PersonaMessage> listMessages) {
        this.listener = listener;
        this.listMessages = listMessages;
    }

    @Override
    public PersonaAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_persona, parent, false);
        final PersonaAdapter.ViewHolder holder = new PersonaAdapter.ViewHolder(view);

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is looked up at tap time because holders are recycled. A tap is
                // dropped when there is no listener or the holder has no position.
                int position = holder.getAdapterPosition();
                if (listener != null && position != RecyclerView.NO_POSITION) {
                    listener.onPersonaMessageClick(getItem(position));
                }
            }
        });

        return holder;
    }

    @Override
    public void onBindViewHolder(PersonaAdapter.ViewHolder holder, int position) {
        PersonaMessage message = getItem(position);

        holder.personaAuthor.setText(String.format(Locale.US, AT_FORMATTER, message.getAuthor()));
        // Content is parsed as HTML, so tags in it style the text instead of showing literally.
        holder.personaMessage.setText(Html.fromHtml(message.getContent()));

        @DrawableRes int authorImage = getAuthorImage(message);
        holder.personaImage.setImageResource(authorImage);

        // Visibility is set in both branches because a recycled holder keeps the button state from
        // its previous message.
        if (message.hasBillyArticle()) {
            holder.personaReadButton.setVisibility(View.VISIBLE);
        } else {
            holder.personaReadButton.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return listMessages.size();
    }

    public PersonaMessage getItem(int position) {
        return listMessages.get(position);
    }

    /**
     * Only the first character decides, and the check is case-sensitive. Ids starting with c, j or
     * f map to the commentator, reporter and fan pictures, and every other id falls back to the
     * analysis picture. For example, "c12" gives persona_commentator while "C12" gives
     * persona_analysis.
     */
    public @DrawableRes int getAuthorImage(PersonaMessage message) {
        String authorId = message.getAuthorId();

        if (authorId.startsWith("c")) {
            return R.drawable.persona_commentator;
        } else if (authorId.startsWith("j")) {
            return R.drawable.persona_reporter;
        } else if (authorId.startsWith("f")) {
            return R.drawable.persona_fan;
        } else {
            return R.drawable.persona_analysis;
        }
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.personaImage)               ImageView personaImage;
        @BindView(R.id.personaReadButton)          TextView personaReadButton;
        @BindView(R.id.personaAuthor)              TextView personaAuthor;
        @BindView(R.id.personaMessage)             TextView personaMessage;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
