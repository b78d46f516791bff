package com.ms.msapp.entry

/**
 * The certificate fingerprint the server gives for a domain.
 */
class MSCertificate(
    val domainUrl: String?,
    val signContent: String?
)
