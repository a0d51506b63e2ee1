package repository

import model.ProvinceDto

/** The provinces that registration offers, with their age rules. */
interface ProvinceRepository {
    fun getProvinceList(): List<ProvinceDto>

    fun getProvinceAgeRestrictions(): List<ProvinceDto> = getProvinceList()
}
