/*
 * Binds a list of GostBrevno rows to list item views, filling five text fields per row from the
 * item's string getters. getView inflates a row only when no recycled view is given, stores its
 * text views in a holder set as the view's tag, and reuses that holder later. The context must be
 * an Activity, since its inflater is taken by a cast.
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

public class BrevnoAdapter extends ArrayAdapter<GostBrevno> {

    Context context;  // контекст
    int layoutResourceId;
// ссылка на разметку отдельного элемента списка
ArrayList<GostBrevno> data = null; // список с данными



    /**
     * The superclass and the data field get the same list, so the count the superclass reports
     * matches the positions getView reads.
     */
    BrevnoAdapter(Context context, int layoutResourceId,
            ArrayList<GostBrevno> data) {
        super(context, layoutResourceId, data);

        this.layoutResourceId = layoutResourceId;
        this.context = context;
        this.data = data;
    }


    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
//получаем нужный элемент
        View row = convertView;

        GostHolder holder = null;

        if(row==null) {
			 // если элемента списка нет.
			 // "разворачиваем" элемент списка из разметки
            LayoutInflater inflater =
                    ((Activity)context).getLayoutInflater();
            // Passing false leaves attaching the row to the list itself.
            row = inflater.inflate(layoutResourceId, parent,
                    false);

            holder = new GostHolder();
            holder.txtL = row.findViewById(R.id.textL);
            holder.txtD =
                    row.findViewById(R.id.textD);
            holder.txtKolvo =
                    row.findViewById(R.id.textKolvo);
            holder.txtKubi =
                    row.findViewById(R.id.textKubi);
            holder.txtDengi =
                    row.findViewById(R.id.textDengi);

            // Keeping the holder on the row lets recycled rows skip the findViewById lookups.
            row.setTag(holder);
        }
        else	 {
            holder = (GostHolder)row.getTag();
        }
// получаем нужный объект
        GostBrevno item = data.get(position);
// заполняем View в пункте списка данными
        holder.txtL.setText(item.getL());
        holder.txtD.setText(item.getD());
        holder.txtKolvo.setText(item.getKolvo());
        holder.txtKubi.setText(item.getObem());
        holder.txtDengi.setText(item.getStoimost());
        return row;
    }
    // класс-обертка

    static class GostHolder {
        TextView txtL;
        TextView txtD;
        TextView txtKolvo;
        TextView txtKubi;
        TextView txtDengi;


    }


}
