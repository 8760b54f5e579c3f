/*
 * Checks that Robolectric runs AppSingleton.onCreate, so getContext returns the application, and
 * that menu_forma_pgto has one label per TypeFormaPgto, each matching that constant's toString.
 */
package br.com.telletec.taxion.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import br.com.telletec.taxion.R;
import br.com.telletec.taxion.model.ClsFormaPGTO.TypeFormaPgto;

/**
 * The start: Robolectric creates AppSingleton from the manifest.
 */
@RunWith(RobolectricTestRunner.class)
public class AppSingletonTest {

	@Test
	public void startsFromManifestAndLoadsPaymentLabels() {
		assertSame(RuntimeEnvironment.getApplication(), AppSingleton.getContext());

		String[] labels = AppSingleton.getContext().getResources().getStringArray(R.array.menu_forma_pgto);
		assertEquals(TypeFormaPgto.values().length, labels.length);
		for (TypeFormaPgto type : TypeFormaPgto.values()) {
			// Labels are indexed by ordinal, so the array must follow the enum's declaration
			// order.
			assertEquals(labels[type.ordinal()], type.toString());
		}
	}
}
