package br.com.telletec.taxion.model;

/**
 * The ride history handed to IneHistory.onGetHistory.
 */
public class ClsHistory {
}
