// Stand-in for the online payment gateway (the bank's payment page), which is not rebuilt: act_selpayment
// hands it an order id and an amount and gets back the payment id, or "" when nothing was paid. It
// always answers unpaid, unless a test's own call (setPaid) makes it answer paid.
package ir.payment;

public class PaymentGateway {
	private static boolean paid;

	/** For tests only: makes the following payments succeed (true) or fail (false, the default). */
	public static void setPaid(boolean value) {
		paid = value;
	}

	/** Pays amount for order orderId; returns the payment id, or "" when it was not paid. */
	public static String Pay(long orderId, long amount) {
		return paid ? "P" + orderId + "-" + amount : "";
	}
}
