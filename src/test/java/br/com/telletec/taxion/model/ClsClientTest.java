/*
 * Checks ClsClient's list of payment methods and its Java serialization. ClsFormaPGTO sorts two
 * ways: its natural order goes by label, and an instance used as a Comparator goes by id; the
 * client can also empty the list. A serialization round trip must bring back the code, app
 * version, every flag, timeViatura and the payment methods.
 */
package br.com.telletec.taxion.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import br.com.telletec.taxion.model.ClsFormaPGTO.TypeFormaPgto;

@RunWith(RobolectricTestRunner.class)
public class ClsClientTest {

	private static ClsClient client() {
		ClsClient client = new ClsClient("123", "2.0");
		// Added with ids 1, 3, 2 so that neither sort leaves the list in insertion order.
		client.addFormaPGTO(1, 10, TypeFormaPgto.VISA);
		client.addFormaPGTO(3, 30, TypeFormaPgto.DINHEIRO);
		client.addFormaPGTO(2, 20, TypeFormaPgto.AMEX);
		return client;
	}

	/** Each payment method as "id:code:label". */
	private static List<String> describe(List<ClsFormaPGTO> list) {
		List<String> out = new ArrayList<>();
		for (ClsFormaPGTO forma : list) {
			out.add(forma.getId() + ":" + forma.getCode() + ":" + forma.getFormaPgto());
		}
		return out;
	}

	@Test
	public void sortsPaymentMethodsByLabelOrByIdAndClears() {
		ClsClient client = client();
		List<ClsFormaPGTO> list = client.getFormaPGTO();

		Collections.sort(list);
		// The labels Amex, Dinheiro, Visa in alphabetical order put id 2 first and id 1 last.
		assertEquals(Arrays.asList("2:20:Amex", "3:30:Dinheiro", "1:10:Visa"), describe(list));

		Collections.sort(list, new ClsFormaPGTO());
		assertEquals(Arrays.asList("1:10:Visa", "2:20:Amex", "3:30:Dinheiro"), describe(list));

		client.clearFormaPGTO();
		assertTrue(client.getFormaPGTO().isEmpty());
	}

	@Test
	public void serializationKeepsEverySetting() throws Exception {
		ClsClient client = client();
		client.setViewTaxi(true);
		client.setNumeroNull(true);
		client.setObrigarFormaPGTO(true);
		client.setObrigarDestino(true);
		client.setNaoProgramar(true);
		client.setGeocodeMapLink(true);
		// Each flag is true and timeViatura is 5, so a field that deserialization left at Java's
		// default of false or 0 would fail its assert.
		client.setTimeViatura(5);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
			out.writeObject(client);
		}
		ClsClient copy = (ClsClient) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

		assertEquals("123", copy.getCodTelleTec());
		assertEquals("2.0", copy.getVersionApp());
		assertTrue(copy.isViewTaxi());
		assertTrue(copy.isNumeroNull());
		assertTrue(copy.isObrigarFormaPGTO());
		assertTrue(copy.isObrigarDestino());
		assertTrue(copy.isNaoProgramar());
		assertTrue(copy.isGeocodeMapLink());
		assertEquals(5, copy.getTimeViatura());
		assertEquals(describe(client.getFormaPGTO()), describe(copy.getFormaPGTO()));
	}
}
