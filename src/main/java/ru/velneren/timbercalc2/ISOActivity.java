package ru.velneren.timbercalc2;

/**
 * The Gost2708BigActivity calculator on the ISO 4480-83 table: diameters 4 to 44 cm, lengths
 * 1 to 9,5 m.
 */
public class ISOActivity extends Gost2708Activity {
    {
        rawTable = R.raw.iso4480;
        // There are 41 entries, and i + 4 makes them 4 to 44 cm; the lengths come from
        // Gost2708Activity.
        diametrGost = new String[41];
        for (int i = 0; i < diametrGost.length; i++) {
            diametrGost[i] = String.valueOf(i + 4);
        }
    }
}
