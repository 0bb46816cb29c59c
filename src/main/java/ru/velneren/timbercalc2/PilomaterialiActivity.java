/*
 * Screen for sawn lumber that adds rows from length, width, thickness, count and price fields,
 * lists them, and shows running totals. onClickAdd computes a row's volume, cost and pieces per
 * cubic metre, stores them as locale-formatted strings in p_data, and refreshes the adapter that
 * reads that same list. kubAndStoimost parses the stored strings back and sums them. The context
 * menu removes a row by its list position and recomputes the totals. Rows exist only in the field,
 * because onCreate does not restore them from the saved state.
 */
package ru.velneren.timbercalc2;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;

public class PilomaterialiActivity extends AppCompatActivity {
    /**
     * The same list object the adapter shows, so edits only need notifyDataSetChanged.
     */
    ArrayList<Pilomaterial>  p_data = new ArrayList<>();
   PilomaterialAdapter adapter;
    private ListView listView;
    private static final int CM_DELETE_ID = 1;
    TextView kubi, stoimostTv;
    /**
     * Reset and rebuilt from every row on each kubAndStoimost call.
     */
    double kub, stoimostAll;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pilomateriali);
        adapter=new PilomaterialAdapter(this, R.layout.list_item, p_data);
        listView=findViewById(R.id.listView);
        listView.setAdapter(adapter);
        registerForContextMenu(listView);

        kubi=findViewById(R.id.textViewKubi);
        stoimostTv=findViewById(R.id.textViewStoimost);

    }
    public void onClickAdd(View view){
        EditText editL=findViewById(R.id.editTextL);
        EditText editA=findViewById(R.id.editTextA);
        EditText editH=findViewById(R.id.editTextH);
        EditText editKolvo=findViewById(R.id.editTextKolvo);
        EditText editCost=findViewById(R.id.editTextCost);
        // Empty fields and non-numeric input, such as a decimal comma or a lone point, add no row.
        if(!TextUtils.isEmpty(editL.getText().toString()) && !TextUtils.isEmpty(editA.getText().toString())&& !TextUtils.isEmpty(editH.getText().toString())&& !TextUtils.isEmpty(editKolvo.getText().toString())&& !TextUtils.isEmpty(editCost.getText().toString())){
            double l, a, h, kolvo, cost;
            try {
                l=Double.parseDouble(editL.getText().toString());
                a=Double.parseDouble(editA.getText().toString());
                h=Double.parseDouble(editH.getText().toString());
                kolvo=Double.parseDouble(editKolvo.getText().toString());
                cost=Double.parseDouble(editCost.getText().toString());
            } catch (NumberFormatException e) {
                // Totals are refreshed even when nothing is added.
                kubAndStoimost();
                return;
            }
            // Width and thickness are scaled by 0.001 and multiplied by length: l=6, a=150, h=50
            // gives 6·0.15·0.05 = 0.045 per piece.
            double volume=l*(a*0.001)*(h*0.001);

            DecimalFormat df=new DecimalFormat("#.###");
            DecimalFormat df2=new DecimalFormat("#.##");
            // Rounded to at most three decimals: 0.045·20 pieces = 0.9 gives "0.9".
            String obj=df.format(volume*kolvo);
            // Cost comes from the rounded volume, for example 0.9·8000 = 7200; a locale decimal
            // comma is turned into a point first, because parseDouble accepts only a point.
            double roundedVolume=Double.parseDouble(obj.replace(",","."));
            String stoimost=df2.format(roundedVolume*cost);
            // The reciprocal of one piece's volume, for example 1/0.045 = 22.22; a zero dimension
            // makes it infinite, and DecimalFormat prints its infinity symbol.
            String dosok1m3 = df2.format(1/volume);

            final Pilomaterial pmtl=new Pilomaterial(editL.getText().toString(), editA.getText().toString(), editH.getText().toString(), editKolvo.getText().toString(), obj, dosok1m3, stoimost);
            p_data.add(pmtl);
            adapter.notifyDataSetChanged();
            // Scrolls to the new last row.
            listView.setSelection(listView.getAdapter().getCount()-1);
        }
        kubAndStoimost();

    }

    @Override
    public void onCreateContextMenu(ContextMenu menu, View v, ContextMenu.ContextMenuInfo menuInfo) {
        super.onCreateContextMenu(menu, v, menuInfo);
        menu.add(0, CM_DELETE_ID, 0, "Удалить запись");

    }
    @Override
    public boolean onContextItemSelected(MenuItem item) {
        if (item.getItemId() == CM_DELETE_ID) {
            AdapterView.AdapterContextMenuInfo acmi = (AdapterView.AdapterContextMenuInfo) item
                    .getMenuInfo();
            // The menu position indexes p_data directly, because the adapter displays that list in
            // order.
            p_data.remove(acmi.position);
            adapter.notifyDataSetChanged();
            listView.setSelection(listView.getAdapter().getCount()-1);
            kubAndStoimost();

            return true;
        }
        return super.onContextItemSelected(item);

    }
    /**
     * Sums the stored, already rounded row strings, so the totals equal the sum of the shown
     * values; with no rows, both show 0.
     */
    public void kubAndStoimost(){

        kub=0;
        stoimostAll=0;
        for (int i=0; i<p_data.size();i++){
           // Stored text may use a decimal comma, which is converted before parsing.
           String obem=p_data.get(i).getObem().replace(",", ".");
            kub = kub+Double.parseDouble(obem);
            String stoimost=p_data.get(i).getStoimost().replace(",", ".");
            stoimostAll=stoimostAll+Double.parseDouble(stoimost);

        }
        DecimalFormat df=new DecimalFormat("#.###");
        DecimalFormat df2=new DecimalFormat("#.##");
        // The totals are rounded again, to at most three decimals for volume and two for cost.
        String obemAll=df.format(kub);
        String stoimAll=df2.format(stoimostAll);
        kubi.setText(getString(R.string.total_voluem)+" = "+obemAll);
        stoimostTv.setText(getString(R.string.total_cost)+" = "+stoimAll);
    }
}
