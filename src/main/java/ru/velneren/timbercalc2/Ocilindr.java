/*
 * Holds one row of the log calculator as the text shown in the list: length, diameter and count
 * exactly as typed, plus the volume and cost already formatted in the device locale.
 */
package ru.velneren.timbercalc2;

public class Ocilindr {
    String L;
    String D;
    String Kolvo;
    String obem;
    String stoimost;


    Ocilindr(String L, String D, String kolvo, String obem, String stoimost) {
        this.L = L;
        this.D = D;
        this.Kolvo = kolvo;
        this.obem = obem;
        this.stoimost = stoimost;

    }

    public String getL() {
        return L;
    }

    public String getD() {
        return D;
    }

    public String getKolvo() {
        return Kolvo;
    }

    public String getObem() {
        return obem;
    }

    public String getStoimost() {
        return stoimost;
    }

}
