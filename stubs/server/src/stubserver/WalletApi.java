// Part of the backend stand-in: wallet, records, recharge, exchange, withdraw.
package stubserver;

/** Wallet, records, recharge, exchange, withdraw. */
final class WalletApi {

    static void register(StubServer s) {
    }

    private WalletApi() {
    }
}
