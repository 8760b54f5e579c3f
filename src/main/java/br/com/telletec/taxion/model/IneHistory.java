package br.com.telletec.taxion.model;

/**
 * Interface para call back de historico
 */
public interface IneHistory {
    /**
     * Receives the loaded history. It is the interface's only method.
     */
    void onGetHistory(ClsHistory history);
}
