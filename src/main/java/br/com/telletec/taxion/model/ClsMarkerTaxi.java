package br.com.telletec.taxion.model;

/**
 * A taxi shown on the map, as listed by IneDispatch.onGetVtrsPerimeter.
 */
public class ClsMarkerTaxi {
}
