/*
 * This class only nests an empty ZallezoDialogParam class and has no behaviour of its own.
 */
package com.zallezo.component.dialog.hmi.controllers

class ZallezoDialogBaseController {

    class ZallezoDialogParam

}
