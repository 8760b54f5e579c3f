/*
 * Holds per-client settings as a Serializable object: two strings set by the constructor, boolean
 * flags and an int that start at false and 0, and a list of ClsFormaPGTO entries. The list is
 * filled through addFormaPGTO and emptied by clearFormaPGTO. getFormaPGTO hands it out by
 * reference, so callers share that one list with this object.
 */
package br.com.telletec.taxion.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ClsClient implements Serializable {
	
	/**
	 * Fixed id, so serialized instances stay readable for as long as the field layout stays
	 * compatible.
	 */
	private static final long serialVersionUID = 6504322L;

    /**
     * Starts as an empty list, so addFormaPGTO and clearFormaPGTO work on a new object without a
     * prior setFormaPGTO call.
     */
    private List<ClsFormaPGTO> formaPGTO = new ArrayList<>();
	private String codTelleTec;
	private String versionApp;
    private boolean viewTaxi;
    private boolean numeroNull;
    private boolean obrigarFormaPGTO;
    private boolean obrigarDestino;
    private boolean naoProgramar;
    private boolean geocodeMapLink;
	private int timeViatura;
	
	public ClsClient(String codTelleTec, String versionApp) {
		super();
		this.codTelleTec = codTelleTec;
		this.versionApp = versionApp;
	}

	public String getCodTelleTec() {
		return codTelleTec;
	}
	public boolean isObrigarDestino() {
		return obrigarDestino;
	}
	public String getVersionApp() {
		return versionApp;
	}
	public void setCodTelleTec(String codTelleTec) {
		this.codTelleTec = codTelleTec;
	}
	public void setObrigarDestino(boolean obrigarDestino) {
		this.obrigarDestino = obrigarDestino;
	}

    /**
     * Returns the stored list itself, not a copy, so changes a caller makes show up in this
     * object.
     */
    public List<ClsFormaPGTO> getFormaPGTO() {
        return formaPGTO;
    }

    /**
     * Replaces the list reference; after passing null, addFormaPGTO and clearFormaPGTO throw
     * NullPointerException.
     */
    public void setFormaPGTO(List<ClsFormaPGTO> formaPGTO) {
        this.formaPGTO = formaPGTO;
    }

    public void addFormaPGTO(int id, int code, ClsFormaPGTO.TypeFormaPgto formaPGTO) {
        this.formaPGTO.add(new ClsFormaPGTO(id, code, formaPGTO));
    }

    public void clearFormaPGTO() {
        formaPGTO.clear();
    }

    public void setVersionApp(String versionApp) {
		this.versionApp = versionApp;
	}
    public boolean isViewTaxi() {
        return viewTaxi;
    }
    public void setViewTaxi(boolean viewTaxi) {
        this.viewTaxi = viewTaxi;
    }

    public boolean isNumeroNull() {
        return numeroNull;
    }

    public void setNumeroNull(boolean numeroNull) {
        this.numeroNull = numeroNull;
    }

	public boolean isObrigarFormaPGTO() {
		return obrigarFormaPGTO;
	}

	public void setObrigarFormaPGTO(boolean obrigarFormaPGTO) {
		this.obrigarFormaPGTO = obrigarFormaPGTO;
	}

	public boolean isNaoProgramar() {
		return naoProgramar;
	}
	public void setNaoProgramar(boolean naoProgramar) {
		this.naoProgramar = naoProgramar;
	}

	public boolean isGeocodeMapLink() {
		return geocodeMapLink;
	}

	public void setGeocodeMapLink(boolean geocodeMapLink) {
		this.geocodeMapLink = geocodeMapLink;
	}

	public int getTimeViatura() {
		return timeViatura;
	}

	public void setTimeViatura(int timeViatura) {
		this.timeViatura = timeViatura;
	}
}
