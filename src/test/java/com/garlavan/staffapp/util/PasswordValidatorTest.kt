/*
 * Checks one password for each verdict of PasswordValidator.validate: too short, no digit, a digit
 * but neither capital nor special character, and two valid ones.
 */
package com.garlavan.staffapp.util

import com.garlavan.staffapp.util.PasswordValidator.PasswordValid
import org.junit.Assert.assertEquals
import org.junit.Test

/** The rules the change-password form applies to a new password. */
class PasswordValidatorTest {
    @Test
    fun rulesOfANewPassword() {
        // Ab1! has a capital, a digit and a special character, so its length of 4 alone decides
        // the verdict.
        assertEquals(PasswordValid.INVALID_LENGTH, PasswordValidator.validate("Ab1!"))
        assertEquals(PasswordValid.INVALID_NUMBER, PasswordValidator.validate("Abcdefgh"))
        assertEquals(PasswordValid.INVALID_ALPHABET_SPECIAL_CHAR, PasswordValidator.validate("abcdefg1"))
        assertEquals(PasswordValid.VALID, PasswordValidator.validate("abcdefG1"))
        assertEquals(PasswordValid.VALID, PasswordValidator.validate("abcdef1!"))
    }
}
