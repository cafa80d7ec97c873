/*
 * Shows a list of Client records in a RecyclerView and reports which one was tapped. Each row is
 * inflated from list_item_client into a ClientViewHolder, filled with the client's name, website
 * and appid, and given its logo through ImageLoader. The list starts empty and is replaced as a
 * whole through setClients, which redraws every row. Tapping a row's card passes that row's Client
 * to the callback given to the constructor.
 */
package com.qualaro.robin.kotlin.clients;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fancylittlefoxes.R;
import com.qualaro.robin.kotlin.data.remote.model.Client;
import com.qualaro.robin.kotlin.utils.ImageLoader;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ClientAdapter extends RecyclerView.Adapter<ClientViewHolder> {
    /**
     * Replaced as a whole by setClients, not edited in place; it starts as an empty list, so
     * getItemCount is 0 until the first call.
     */
    private List<Client> clients;
    private final Context context;
    /**
     * Called with the Client behind a tapped card.
     */
    private final Function1<Client, Unit> clickListener;

    public final List<Client> getClients() {
        return this.clients;
    }

    /**
     * A null list throws here instead of being stored; notifyDataSetChanged makes RecyclerView
     * rebind all visible rows, since no finer change is known.
     */
    public final void setClients(List<Client> clients) {
        Intrinsics.checkParameterIsNotNull(clients, "value");
        this.clients = clients;
        this.notifyDataSetChanged();
    }

    @Override
    public ClientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkParameterIsNotNull(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the row gets layout params from it.
        View view = LayoutInflater.from(this.context).inflate(R.layout.list_item_client, parent, false);
        Intrinsics.checkExpressionValueIsNotNull(view, "LayoutInflater.from(cont\u2026                   false)");
        return new ClientViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ClientViewHolder holder, final int position) {
        Intrinsics.checkParameterIsNotNull(holder, "holder");
        holder.getName().setText(this.clients.get(position).getName());
        holder.getUrl().setText(this.clients.get(position).getWebsite());
        holder.getAppId().setText(this.clients.get(position).getAppid());
        holder.getCard().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // Reads the current list at tap time, using the position captured when the row was
                // bound.
                ClientAdapter.this.clickListener.invoke(ClientAdapter.this.getClients().get(position));
            }
        });
        ImageLoader.INSTANCE.loadImage(holder.getLogo(), this.clients.get(position).getLogo(), this.context);
    }

    @Override
    public int getItemCount() {
        return this.clients.size();
    }

    // Currently a no-op.
    public final void setShowEmpty(boolean showEmpty) {
    }

    public ClientAdapter(Context context, Function1<? super Client, Unit> getClientValue) {
        super();
        Intrinsics.checkParameterIsNotNull(context, "context");
        Intrinsics.checkParameterIsNotNull(getClientValue, "getClientValue");
        this.context = context;
        this.clickListener = (Function1) getClientValue;
        this.clients = CollectionsKt.emptyList();
    }
}
