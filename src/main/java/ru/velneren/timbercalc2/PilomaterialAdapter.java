/*
 * Turns each lumber row into a list item by inflating the given layout and filling seven text
 * views from the row's getters, including the pieces-per-cubic-metre value. A view that comes back
 * for reuse keeps its text views in a holder stored as its tag, so lookups happen only on first
 * inflation. The context must be an Activity, because its layout inflater is used, and the layout
 * must contain all seven view IDs.
 */
package ru.velneren.timbercalc2;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class PilomaterialAdapter extends ArrayAdapter<Pilomaterial> {
    int layoutResourceId;
    Context context;
    /**
     * The same list passed to the superclass, so getView's position matches the activity's list
     * index.
     */
    ArrayList<Pilomaterial> data = null;
    PilomaterialAdapter(Context context, int layoutResourceId, ArrayList<Pilomaterial> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        PilomaterialHolder holder = null;

        // A new view is inflated without attaching it to the parent, and its views are cached in
        // the tag for reuse.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new PilomaterialHolder();
            holder.txtL = row.findViewById(R.id.textL);
            holder.txtA = row.findViewById(R.id.textA);
            holder.txtH= row.findViewById(R.id.textH);
            holder.txtKolvo= row.findViewById(R.id.textKolvo);
            holder.txtKubi= row.findViewById(R.id.textKubi);
            holder.txtDengi = row.findViewById(R.id.textDengi);
            holder.txtV1m = row.findViewById(R.id.textV1m);

            row.setTag(holder);
        } else {
            holder = (PilomaterialHolder) row.getTag();
        }

        // Every field is set each time, so a recycled view shows none of its previous row's text.
        Pilomaterial pilomaterial = data.get(position);
        holder.txtL.setText(pilomaterial.getL());
        holder.txtA.setText(pilomaterial.getA());
        holder.txtH.setText(pilomaterial.getH());
        holder.txtKolvo.setText(pilomaterial.getKolvo());
        holder.txtKubi.setText(pilomaterial.getObem());
        holder.txtDengi.setText(pilomaterial.getStoimost());
        holder.txtV1m.setText(pilomaterial.getDosok1m3());

        return row;
    }

    /**
     * Cached references to one row's seven text views.
     */
    static class PilomaterialHolder {
        TextView txtL;
        TextView txtA;
        TextView txtH;
        TextView txtKolvo;
        TextView txtKubi;
        TextView txtDengi;
        TextView txtV1m;

    }


}
