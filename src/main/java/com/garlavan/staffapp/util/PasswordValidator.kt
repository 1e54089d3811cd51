/*
 * Checks a password against length, digit and uppercase-or-special-character rules and reports the
 * first rule it fails as a PasswordValid value.
 */
package com.garlavan.staffapp.util

import android.text.TextUtils
import java.util.regex.Pattern

object PasswordValidator {
    private const val PASSWORD_MIN_LENGTH = 8

    private val PATTERN_ALPHABET = Pattern.compile(".*[A-Z]+.*")
    private val PATTERN_NUMBER = Pattern.compile(".*[0-9]+.*")
    /**
     * Each pattern is wrapped in .* and used with matches(), so it succeeds if one such character
     * appears anywhere in the password.
     */
    private val PATTERN_SPECIAL_CHAR = Pattern.compile(".*[@!#\$%^&*()_:.~`?;]+.*")


    fun validate(password: String): PasswordValid {
        return if (!TextUtils.isEmpty(password)
                && password.length >= PASSWORD_MIN_LENGTH
        ) {
            val hasNumber = PATTERN_NUMBER.matcher(password).matches()
            val hasAlphabet = PATTERN_ALPHABET.matcher(password).matches()
            val hasSpecialChar = PATTERN_SPECIAL_CHAR.matcher(password).matches()

            // Order decides the result: "abcdefgh" lacks a digit and gets INVALID_NUMBER;
            // "abcdefg1" gets INVALID_ALPHABET_SPECIAL_CHAR; "abcdefg1!" is VALID, since a special
            // character stands in for an uppercase letter.
            when {
                !hasNumber -> PasswordValid.INVALID_NUMBER
                !hasAlphabet && !hasSpecialChar -> PasswordValid.INVALID_ALPHABET_SPECIAL_CHAR
                else -> PasswordValid.VALID
            }
        } else {
            PasswordValid.INVALID_LENGTH
        }
    }

    fun containsSpecialCharacter(password: String): Boolean {
        return PATTERN_SPECIAL_CHAR.matcher(password).matches()
    }

    fun containsUpperCase(password: String): Boolean {
        return PATTERN_ALPHABET.matcher(password).matches()
    }

    enum class PasswordValid {
        VALID,
        INVALID_LENGTH,
        INVALID_ALPHABET_SPECIAL_CHAR,
        INVALID_NUMBER
    }
}
