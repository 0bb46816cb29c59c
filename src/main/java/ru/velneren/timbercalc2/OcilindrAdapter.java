/*
 * Turns each round-timber row into a list item by inflating the given layout and filling five text
 * views from the row's getters. Recycled views keep their looked-up text views in a holder stored
 * as the view's tag, so findViewById runs only when a row is first inflated. The context must be
 * an Activity, because its layout inflater is used.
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

public class OcilindrAdapter extends ArrayAdapter<Ocilindr> {
    int layoutResourceId;
    Context context;
    /**
     * The same list handed to the superclass, so position indexes match the list the activity
     * edits.
     */
    ArrayList<Ocilindr> data = null;
    OcilindrAdapter(Context context, int layoutResourceId, ArrayList<Ocilindr> data) {
        super(context, layoutResourceId, data);
        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = convertView;
        GostHolder holder = null;

        // No view to recycle: inflate one without attaching it to the parent, and cache its text
        // views in a new holder.
        if (row == null) {
            LayoutInflater inflater = ((Activity) context).getLayoutInflater();
            row = inflater.inflate(layoutResourceId, parent, false);

            holder = new GostHolder();
            holder.txtL = row.findViewById(R.id.textL);
            holder.txtD = row.findViewById(R.id.textD);
            holder.txtKolvo= row.findViewById(R.id.textKolvo);
            holder.txtKubi= row.findViewById(R.id.textKubi);
            holder.txtDengi = row.findViewById(R.id.textDengi);

            row.setTag(holder);
        } else {
            holder = (GostHolder) row.getTag();
        }

        Ocilindr ocil = data.get(position);
        holder.txtL.setText(ocil.getL());
        holder.txtD.setText(ocil.getD());
        holder.txtKolvo.setText(ocil.getKolvo());
        holder.txtKubi.setText(ocil.getObem());
        holder.txtDengi.setText(ocil.getStoimost());

        return row;
    }

    /**
     * Cached references to one row's text views, reused whenever that view is recycled.
     */
    static class GostHolder {
        TextView txtL;
        TextView txtD;
        TextView txtKolvo;
        TextView txtKubi;
        TextView txtDengi;

    }


}
