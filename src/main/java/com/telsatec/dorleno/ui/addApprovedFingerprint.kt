/*
 * Hands one fingerprint string to the repository's addSftpApprovedFingerprint call, unchanged.
 */
package com.telsatec.dorleno.ui

import com.telsatec.dorleno.database.ToyRepository

fun addApprovedFingerprint(repository: ToyRepository, fingerprint: String) {
    repository.addSftpApprovedFingerprint(fingerprint)
}
