package ru.velneren.timbercalc2;

/**
 * The Gost2708BigActivity calculator on GOST 2708-75 table 1: lengths 1 to 9,5 m.
 */
public class Gost2708Activity extends Gost2708BigActivity {
    {
        rawTable = R.raw.gost2708_table1;
        // Spinner labels; the tests pick a length by exact text, so "6" must match.
        dlinaGost = new String[]{"1", "1,5", "2", "2,5", "3", "3,5", "4", "4,5", "5",
                "5,5", "6", "6,5", "7", "7,5", "8", "8,5", "9", "9,5"};
    }
}
