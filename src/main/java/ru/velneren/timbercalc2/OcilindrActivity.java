/*
 * Screen for round timber that adds rows from length, diameter, count and price fields, lists
 * them, and shows running totals. onClickAdd computes one row's volume and cost and stores them as
 * locale-formatted strings in o_data. It then refreshes the adapter, which reads that same list,
 * and kubAndStoimost parses the strings back to sum them. The context menu deletes a row by its
 * list position and recomputes the totals. Rows live only in the field, because onCreate does not
 * restore them from the saved state.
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

public class OcilindrActivity extends AppCompatActivity {
    /**
     * The same list object the adapter displays, so changing it needs only notifyDataSetChanged.
     */
    ArrayList<Ocilindr>  o_data=new ArrayList<>();
    OcilindrAdapter adapter;
    private ListView listView;
    private static final int CM_DELETE_ID = 1;
    TextView kubi;
    TextView stoimostTv;
    /**
     * Reset and rebuilt from every row on each kubAndStoimost call.
     */
    double kub, stoimostAll;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ocilindr);
        adapter=new OcilindrAdapter(this, R.layout.list_item_gost, o_data);
        listView=findViewById(R.id.listView);
        listView.setAdapter(adapter);
        registerForContextMenu(listView);

        kubi=findViewById(R.id.textViewKubi);
        stoimostTv=findViewById(R.id.textViewStoimost);


    }
    public void onClickAdd(View view){
        EditText editL=findViewById(R.id.editTextL);
        EditText editD=findViewById(R.id.editTextD);
        EditText editKolvo=findViewById(R.id.editTextKolvo);
        EditText editCost=findViewById(R.id.editTextCost);

        // Empty fields and text that is not a number, such as a lone point, add no row. The
        // totals are recalculated even when nothing is added.
        if(!TextUtils.isEmpty(editL.getText().toString()) && !TextUtils.isEmpty(editD.getText().toString())&& !TextUtils.isEmpty(editKolvo.getText().toString())&& !TextUtils.isEmpty(editCost.getText().toString())){
            // Parsing uses Double.parseDouble, which accepts only a decimal point.
            double l, d, kolvo, cost;
            try {
                l=Double.parseDouble(editL.getText().toString());
                d=Double.parseDouble(editD.getText().toString());
                kolvo=Double.parseDouble(editKolvo.getText().toString());
                cost=Double.parseDouble(editCost.getText().toString());
            } catch (NumberFormatException e) {
                kubAndStoimost();
                return;
            }


            DecimalFormat df=new DecimalFormat("#.###");
            DecimalFormat df2=new DecimalFormat("#.##");

            // Cross-section πd²/4 scaled by 0.0001, times length; for example l=6 and d=20 give
            // 6·400·π·0.0001/4 ≈ 0.18850 per piece.
            double volume=l*d*d*Math.PI*0.0001/4;

            // Rounded to at most three decimals: 0.18850·10 pieces = 1.88496 gives "1.885", which
            // a locale with a decimal comma writes as "1,885".
            String obem=df.format(volume*kolvo);

            // Cost uses the rounded volume so the row's figures agree, for example 1.885·5000 =
            // 9425; the comma is changed to a point because parseDouble rejects it.
            double roundedVolume=Double.parseDouble(obem.replace(",","."));

            String stoimost=df2.format(roundedVolume*cost);

            final Ocilindr ocil=new Ocilindr(editL.getText().toString(), editD.getText().toString(), editKolvo.getText().toString(), obem, stoimost);
            o_data.add(ocil);
            adapter.notifyDataSetChanged();
            // Scrolls to the row just added at the end of the list.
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
            // The menu position indexes o_data directly, because the adapter shows that list in
            // order.
            o_data.remove(acmi.position);
            adapter.notifyDataSetChanged();
            listView.setSelection(listView.getAdapter().getCount()-1);
            kubAndStoimost();

            return true;
        }
        return super.onContextItemSelected(item);

    }
    /**
     * Sums the stored, already rounded row strings, so the totals match the values shown; an empty
     * list shows 0 for both.
     */
    public void kubAndStoimost(){

        kub=0;
        stoimostAll=0;
        for (int i=0; i<o_data.size();i++){
            // Stored text may carry a locale decimal comma, so it is converted before parsing.
            String obem=o_data.get(i).getObem().replace(",", ".");
            kub = kub+Double.parseDouble(obem);
            String stoimost=o_data.get(i).getStoimost().replace(",", ".");
            stoimostAll=stoimostAll+Double.parseDouble(stoimost);

        }
        // Totals are rounded again: at most three decimals for volume and two for cost.
        DecimalFormat df=new DecimalFormat("#.###");
        DecimalFormat df2=new DecimalFormat("#.##");
        String obemAll=df.format(kub);
        String stoimAll=df2.format(stoimostAll);
        kubi.setText(getString(R.string.total_voluem)+" = "+obemAll);
        stoimostTv.setText(getString(R.string.total_cost)+" = "+stoimAll);
    }

}
