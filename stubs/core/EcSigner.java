// Stand-in for Tink's ECDSA signer (EcdsaSignJce): it keeps the private key it signs with.
package core;

import java.security.interfaces.ECPrivateKey;

public final class EcSigner {
    private final ECPrivateKey key;

    public EcSigner(ECPrivateKey key) {
        this.key = key;
    }
}
