/*
 * Registration record of ids and a phone number. @IgnoreExtraProperties makes Firebase mapping
 * skip stored fields that have no matching property.
 */
package com.brabetor.nikolayl.androidfirstapp.models

import com.google.firebase.database.IgnoreExtraProperties

@IgnoreExtraProperties
class UserRegistrationDataModel {
    var cityId: String = ""
    var specialtyId: String = ""
    var phoneNumber: String = ""
    var areaId: String = ""
}
