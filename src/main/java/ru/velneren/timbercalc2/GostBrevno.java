/*
 * Holds one entered row as ready-to-show strings for length, diameter, count, volume and cost, set
 * in the constructor and read through getters.
 */
package ru.velneren.timbercalc2;

public class GostBrevno {

        String L;
        String D;
        String Kolvo;
        String obem;
        String stoimost;

        /**
         * Arguments are positional: length, diameter, count, volume, cost.
         */
        GostBrevno(String L, String d, String kolvo, String obem, String stoimost) {
            this.L = L;
            this.D = d;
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
