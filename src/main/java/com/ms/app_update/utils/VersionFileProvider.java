/*
 * Subclasses FileProvider with no changes, so it behaves exactly like FileProvider.
 */
package com.ms.app_update.utils;

import androidx.core.content.FileProvider;

public class VersionFileProvider extends FileProvider {
}
