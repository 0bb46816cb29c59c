/*
 * Runs the three calculator screens and the two table-driven subclasses under Robolectric, and
 * checks the per-row and running totals they print. Static helpers wrap each user action: type
 * sets an EditText, click presses the first view whose text matches and then drains the main
 * looper, and deleteRow long-presses a row and picks the first dialog entry. gostRow always sets
 * the cost to 1000, so each expected cost in the table tests is the volume times 1000.
 * MainActivityTest reuses click.
 */
package ru.velneren.timbercalc2;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

/** Drives each calculator as a user would: type, pick, press add, long-press a row to delete. */
@RunWith(RobolectricTestRunner.class)
public class CalculatorsTest {

    /**
     * findViewsWithText matches any view whose text contains the label, ignoring case; with no
     * match, found.get(0) throws and the test fails.
     */
    static void click(Activity a, String text) {
        ArrayList<View> found = new ArrayList<>();
        a.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        // Drains posted work so the list and totals are updated before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    static String totals(Activity a) {
        return text(a.getWindow().getDecorView(), R.id.textViewKubi) + "; "
                + text(a.getWindow().getDecorView(), R.id.textViewStoimost);
    }

    /**
     * Asks the adapter for a fresh row view rather than reading a ListView child, so the row need
     * not be laid out on screen.
     */
    static View row(Activity a, int position) {
        ListView list = a.findViewById(R.id.listView);
        return list.getAdapter().getView(position, null, list);
    }

    static void deleteRow(Activity a, int position) {
        ListView list = a.findViewById(R.id.listView);
        // ListView children are only the visible rows, so the adapter position is shifted by the
        // first visible one.
        list.getChildAt(position - list.getFirstVisiblePosition()).performLongClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The long-press opens a dialog whose first item must be the delete entry; clicking that
        // item removes the row.
        ListView menu = ShadowAlertDialog.getLatestAlertDialog().getListView();
        assertEquals("Удалить запись", menu.getAdapter().getItem(0).toString());
        menu.performItemClick(menu.getChildAt(0), 0, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Opens a fresh activity of the given class and selects length l and diameter d in each
     * spinner by their label's position in its adapter. It then types the count and a cost of 1000
     * and presses add, leaving one row.
     */
    static <T extends Gost2708BigActivity> T gostRow(Class<T> cls, String l, String d, String kolvo) {
        T a = Robolectric.buildActivity(cls).setup().get();
        for (int id : new int[]{R.id.spinnerL, R.id.spinnerD}) {
            Spinner s = a.findViewById(id);
            s.setSelection(((ArrayAdapter<String>) s.getAdapter()).getPosition(id == R.id.spinnerL ? l : d));
        }
        // Lets the spinner selection callbacks run before the fields are typed and add is pressed.
        shadowOf(Looper.getMainLooper()).idle();
        type(a, R.id.editTextKolvo, kolvo);
        type(a, R.id.editTextCost, "1000");
        click(a, a.getString(R.string.dobavit));
        return a;
    }

    @Test
    public void pilomaterialRowsTotalsAndDeletion() {
        PilomaterialiActivity a = Robolectric.buildActivity(PilomaterialiActivity.class).setup().get();
        // 6 m × 150 × 50, read as millimetres, is 0.045 m³ a piece; ×10 that gives 0.45 m³, a cost
        // of 450 and 1/0.045 = 22.22 pieces per m³. 3 × 100 × 25 is 0.0075, ×4 = 0.03 at a cost of
        // 60, so the totals are 0.48 and 510.
        String[][] rows = {{"6", "150", "50", "10", "1000"}, {"3", "100", "25", "4", "2000"}};
        int[] ids = {R.id.editTextL, R.id.editTextA, R.id.editTextH, R.id.editTextKolvo, R.id.editTextCost};
        for (String[] r : rows) {
            for (int i = 0; i < ids.length; i++) {
                type(a, ids[i], r[i]);
            }
            click(a, a.getString(R.string.dobavit));
        }
        View first = row(a, 0);
        assertEquals("0.45 22.22 450", text(first, R.id.textKubi) + " " + text(first, R.id.textV1m)
                + " " + text(first, R.id.textDengi));
        assertEquals("Общий объем, м³ = 0.48; Общая стоимость = 510", totals(a));

        // Removing the second row brings the totals back to the first row's own values.
        deleteRow(a, 1);
        assertEquals(1, ((ListView) a.findViewById(R.id.listView)).getCount());
        assertEquals("Общий объем, м³ = 0.45; Общая стоимость = 450", totals(a));
    }

    @Test
    public void ocilindrRowTotalsAndDeletion() {
        OcilindrActivity a = Robolectric.buildActivity(OcilindrActivity.class).setup().get();
        type(a, R.id.editTextL, "6");
        type(a, R.id.editTextD, "20");
        type(a, R.id.editTextKolvo, "10");
        type(a, R.id.editTextCost, "5000");
        click(a, a.getString(R.string.dobavit));
        // π × 0.1² × 6 = 0.1885 m³ for a 20 cm log; ×10 that is 1.885, and 1.885 × 5000 = 9424.8,
        // shown as 9425.
        assertEquals("1.885 9425", text(row(a, 0), R.id.textKubi) + " " + text(row(a, 0), R.id.textDengi));
        assertEquals("Общий объем, м³ = 1.885; Общая стоимость = 9425", totals(a));

        deleteRow(a, 0);
        assertEquals(0, ((ListView) a.findViewById(R.id.listView)).getCount());
        // With no rows left the totals read 0, not an empty text.
        assertEquals("Общий объем, м³ = 0; Общая стоимость = 0", totals(a));
    }

    @Test
    public void gost2708BigReadsTable3() {
        Gost2708BigActivity a = gostRow(Gost2708BigActivity.class, "12", "20", "3");
        View r = row(a, 0);
        // Table 3 gives 1.77 m³ for three 12 m logs of 20 cm, 0.59 each.
        assertEquals("12 20 3 1.77 1770", text(r, R.id.textL) + " " + text(r, R.id.textD) + " "
                + text(r, R.id.textKolvo) + " " + text(r, R.id.textKubi) + " " + text(r, R.id.textDengi));
        // Pressing add again without retyping repeats the same row, doubling the totals to 3.54
        // and 3540.
        click(a, a.getString(R.string.dobavit));
        assertEquals("Общий объем, м³ = 3.54; Общая стоимость = 3540", totals(a));

        deleteRow(a, 0);
        assertEquals("Общий объем, м³ = 1.77; Общая стоимость = 1770", totals(a));
    }

    @Test
    public void gost2708ReadsTable1() {
        Gost2708Activity a = gostRow(Gost2708Activity.class, "6", "20", "10");
        // Table 1 yields 2.3 m³ for ten 6 m logs of 20 cm.
        assertEquals("Общий объем, м³ = 2.3; Общая стоимость = 2300", totals(a));
    }

    @Test
    public void isoReadsIso4480Table() {
        ISOActivity a = gostRow(ISOActivity.class, "6", "20", "10");
        // The ISO table gives 2.49 m³ for the same ten logs, so it is a different table from table
        // 1.
        assertEquals("Общий объем, м³ = 2.49; Общая стоимость = 2490", totals(a));
    }

    @Test
    public void emptyOrNonNumericFieldAddsNoRowButShowsTotals() {
        int[] ids = {R.id.editTextL, R.id.editTextA, R.id.editTextH, R.id.editTextD, R.id.editTextCost};
        // Not every activity has all of these fields; the null check below skips any id missing
        // from its layout.
        for (Class<? extends Activity> cls : new Class[]{PilomaterialiActivity.class,
                OcilindrActivity.class, Gost2708BigActivity.class}) {
            Activity a = Robolectric.buildActivity(cls).setup().get();
            // Only the count is filled in, so the empty fields must block the row while the totals
            // still show 0.
            type(a, R.id.editTextKolvo, "10");
            click(a, a.getString(R.string.dobavit));
            assertEquals(0, ((ListView) a.findViewById(R.id.listView)).getCount());
            assertEquals("Общий объем, м³ = 0; Общая стоимость = 0", totals(a));

            for (int id : ids) {
                if (a.findViewById(id) != null) {
                    type(a, id, "5");
                }
            }
            // With every other field at 5, a lone dot still does not parse as a number and must
            // add nothing.
            type(a, R.id.editTextKolvo, ".");
            click(a, a.getString(R.string.dobavit));
            assertEquals(0, ((ListView) a.findViewById(R.id.listView)).getCount());
        }
    }
}
