/*
 * Callbacks that deliver the results of dispatch requests. Every method except onGetTaxiPost,
 * which gets only an address, reports its outcome as a TypeRespInfoDispatch. Several also pass a
 * payload, such as a message, a business name or a list of taxi markers.
 */
package br.com.telletec.taxion.model;

import java.util.List;

/**
 * Interface para call back de dispatches
 */
public interface IneDispatch {

    /**
     * Outcome of one request; OS_NOT_FOUND and SESSION_EXPIRED are reported apart from plain
     * FAILURE.
     */
    public enum TypeRespInfoDispatch {
        FAILURE, SUCCESS, CANCELED, OS_NOT_FOUND, SESSION_EXPIRED;
    }

    public enum TypeRespDispatch {
        FAILURE,
        GET_TAXI_POST,
        SET_CANCEL_DISPATCH,
        GET_INFO_DISPATCH,
        GET_LAST_OS,
        GET_INFO_LAST_DISPATCH,
        SET_DISPATCH_STATUS_RENEW,
        SET_DISPATCH_TRIPULADO,
        GET_LAST_CORRIDA,
        GET_LIST_BUSINESS,
        SET_REMOVE_DISPATCH,
        SET_RATING;
    }


    void onGetInfoLastDispatch(TypeRespInfoDispatch typeResponse);

    void onSetDispatchStatusRenew(TypeRespInfoDispatch typeResponse);

    void onSetDispatchTripulado(TypeRespInfoDispatch typeResponse);

    void onSetCancelDispatch(TypeRespInfoDispatch typeResponse);

    void onGetInfoDispatch(TypeRespInfoDispatch typeResponse, String msg);

    void onGetLastOS(TypeRespInfoDispatch typeResponse, String os, String idSelectedBusiness);

    void onGetTaxiPost(String address);

    void onGetLastCorrida(TypeRespInfoDispatch typeResponse);

    void onGetBusinessName(TypeRespInfoDispatch typeResponse, String businessName);

    /**
     * The payload arrives as a plain Object, so implementers must cast it to whatever type the
     * caller sends.
     */
    void onGetListBusinessName(TypeRespInfoDispatch typeResponse, Object object);

    void onSetRemoveDispatch(TypeRespInfoDispatch typeResponse);

    void onSetRating(TypeRespInfoDispatch typeResponse, Object object);

    void onGetVtrsPerimeter(TypeRespInfoDispatch typeResponse, List<ClsMarkerTaxi> list);
}
