/*
 * Pairs an id and a code with a payment type whose display text comes from a string-array
 * resource. Instances can be ordered two ways: compareTo orders them by that text, and compare
 * orders them by id.
 */
package br.com.telletec.taxion.model;

import br.com.telletec.taxion.R;
import br.com.telletec.taxion.ui.AppSingleton;

import java.io.Serializable;
import java.util.Comparator;

public class ClsFormaPGTO implements Comparator<ClsFormaPGTO>, Comparable<ClsFormaPGTO>, Serializable {

    private static final long serialVersionUID = 3335641L;

    public enum TypeFormaPgto {
        /**
         * Each constant takes its label by a fixed index from 0 to 11, so the resource array needs
         * at least 12 entries or enum initialization fails with ArrayIndexOutOfBoundsException.
         */
        DINHEIRO(namesTypeFormaPGTO[0]), VISA(namesTypeFormaPGTO[1]),
        MASTER(namesTypeFormaPGTO[2]), VOUCHER(namesTypeFormaPGTO[3]), ETICKET(namesTypeFormaPGTO[4]),
        WAPPA(namesTypeFormaPGTO[5]), COOPACARD(namesTypeFormaPGTO[6]), AMEX(namesTypeFormaPGTO[7]),
        EVOUCHER(namesTypeFormaPGTO[8]), VOUCHER_AVULSO(namesTypeFormaPGTO[9]), CHEQUE(namesTypeFormaPGTO[10]), CARTAO_DEBITO(namesTypeFormaPGTO[11]);

        private final String text;

        private TypeFormaPgto(String text) {
            this.text = text;
        }

        @Override
        public String toString() {
            return this.text;
        }
    }

    /**
     * Loaded once, through AppSingleton's context, when this class initializes; the first use of
     * TypeFormaPgto also triggers this, because its constants read the array.
     */
    public static final String[] namesTypeFormaPGTO = AppSingleton.getContext().getResources().getStringArray(R.array.menu_forma_pgto);

    public TypeFormaPgto formaPgto;
    private int id;
    private int code;

    public ClsFormaPGTO(){};

    public ClsFormaPGTO(int id, int code, TypeFormaPgto formaPgto) {
        this.id = id;
        this.code = code;
        this.formaPgto = formaPgto;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public TypeFormaPgto getFormaPgto() {
        return formaPgto;
    }

    public void setFormaPgto(TypeFormaPgto formaPgto) {
        this.formaPgto = formaPgto;
    }

    @Override
    public int compareTo(ClsFormaPGTO clsFormaPGTO) {
        // If the other object's formaPgto is null, it compares as the text "null"; if this
        // object's is null, as after the no-argument constructor, this throws
        // NullPointerException.
        return this.formaPgto.toString().compareTo(String.valueOf(clsFormaPGTO.formaPgto));
    }

    @Override
    public int compare(ClsFormaPGTO clsFormaPGTO, ClsFormaPGTO clsFormaPGTO2) {
        // Subtracts the ids, so ids 3 and 5 give -2 and the lower id sorts first.
        return clsFormaPGTO.id - clsFormaPGTO2.id;
    }
}
