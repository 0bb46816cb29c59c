/*
 * Holds one row of the lumber calculator as display text: length, the two cross-section sizes and
 * count as typed, plus volume, pieces per cubic metre and cost, all already formatted in the
 * device locale.
 */
package ru.velneren.timbercalc2;

public class Pilomaterial {
    String L;
    String A;
    String H;
    String Kolvo;
    String obem;
    String  dosok1m3;
    String stoimost;


    Pilomaterial(String L, String A, String H, String kolvo, String obem, String dosok1m3, String stoimost) {
        this.L = L;
        this.A = A;
        this.H = H;
        this.Kolvo = kolvo;
        this.obem = obem;
        this.dosok1m3 = dosok1m3;
        this.stoimost = stoimost;
    }

    public String getL() {
        return L;
    }

    public String getA() {
        return A;
    }

    public String getH() {
        return H;
    }

    public String getKolvo() {
        return Kolvo;
    }

    public String getObem() {
        return obem;
    }

    public String getDosok1m3() {
        return dosok1m3;
    }

    public String getStoimost() {
        return stoimost;
    }


}
