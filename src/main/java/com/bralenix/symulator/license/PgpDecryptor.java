package com.bralenix.symulator.license;

import java.io.InputStream;
import java.security.Security;

import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.openpgp.PGPCompressedData;
import org.bouncycastle.openpgp.PGPEncryptedDataList;
import org.bouncycastle.openpgp.PGPLiteralData;
import org.bouncycastle.openpgp.PGPObjectFactory;
import org.bouncycastle.openpgp.PGPPBEEncryptedData;
import org.bouncycastle.openpgp.PGPUtil;

/**
 * Utility class for passphrase encrypted files decryption.
 * 
 */
public final class PgpDecryptor {

    private static boolean providerRegistered = false;

    /**
     * Decrypts the input stream
     *
     * @param input The input stream to decrypt.
     * @param password The password
     * @return The decrypted input stream
     * @throws Exception on reading or decryption errors.
     */
    public static InputStream decrypt(InputStream input, char[] password) throws Exception {
        /* setup the provider */
        if (!providerRegistered) {
            Security.addProvider(new BouncyCastleProvider());
            providerRegistered = true;
        }


        /* check the input */
        input = PGPUtil.getDecoderStream(input);

        /* parse past the key data packets */
        PGPObjectFactory key_data = new PGPObjectFactory(input);

        Object obj = key_data.nextObject(); /* first object might be a PGP marker packet. */
        PGPEncryptedDataList data = null;
        if (obj instanceof PGPEncryptedDataList) {
            data = (PGPEncryptedDataList) obj;
        } else {
            data = (PGPEncryptedDataList) key_data.nextObject();
        }

        PGPPBEEncryptedData pbe_data = (PGPPBEEncryptedData) data.get(0);

        /* setup and perform actual decryption */
        InputStream dataStream = null;
        
        dataStream = pbe_data.getDataStream(password, "BC");
        
        PGPObjectFactory dataObjFactory = new PGPObjectFactory(dataStream);
        Object o = dataObjFactory.nextObject();
        if (o instanceof PGPCompressedData) {
            PGPCompressedData compressedData = (PGPCompressedData) o;
            PGPObjectFactory pgpFact = new PGPObjectFactory(compressedData.getDataStream());
            o = pgpFact.nextObject();
        }

        PGPLiteralData literalData = (PGPLiteralData) o;

        // decrypted input stream.
        dataStream = literalData.getInputStream();
        
       return dataStream;
    }

}
