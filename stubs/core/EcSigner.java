// Stand-in for Tink's ECDSA signer (EcdsaSignJce): it keeps the private key it signs with. The real
// class also needs a hash type and a signature encoding, which its caller here does not give.
package core;

import java.security.interfaces.ECPrivateKey;

public final class EcSigner {
    private final ECPrivateKey key;

    public EcSigner(ECPrivateKey key) {
        this.key = key;
    }
}
